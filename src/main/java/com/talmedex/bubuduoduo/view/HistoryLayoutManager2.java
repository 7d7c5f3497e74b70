package com.talmedex.bubuduoduo.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class HistoryLayoutManager2 extends LinearLayoutManager {
  final HistoryFragment fragment;

  HistoryLayoutManager2(HistoryFragment historyfragment, Context context, int orientation, boolean reverselayout) {
    super(context, orientation, reverselayout);
    fragment = historyfragment;
  }

  @Override
  public boolean canScrollVertically() {
    // The list never scrolls vertically itself, which leaves vertical scrolling to the enclosing
    // view.
    return false;
  }
}

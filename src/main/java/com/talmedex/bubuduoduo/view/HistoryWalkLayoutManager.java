/*
 * A LinearLayoutManager for the history walk list that reports it cannot scroll vertically, so the
 * RecyclerView it lays out never consumes vertical scrolling.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class HistoryWalkLayoutManager extends LinearLayoutManager {
  final HistoryFragment fragment;

  HistoryWalkLayoutManager(HistoryFragment historyFragment, Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    fragment = historyFragment;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}

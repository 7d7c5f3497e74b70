/*
 * A LinearLayoutManager for the history screen whose canScrollVertically always returns false, so
 * a RecyclerView using it never scrolls vertically itself.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class HistoryLayoutManager extends LinearLayoutManager {
  final HistoryFragment fragment;

  HistoryLayoutManager(HistoryFragment fragment, Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    this.fragment = fragment;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}

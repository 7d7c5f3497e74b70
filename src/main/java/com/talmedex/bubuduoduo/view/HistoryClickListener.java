/*
 * Forwards clicks to HistoryFragment.onViewClicked with the clicked view, so a single fragment
 * method decides what to do for each bound view; DebouncingOnClickListener drops repeat clicks
 * that arrive in quick succession.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryClickListener extends DebouncingOnClickListener{
  final HistoryFragment_ViewBinding binding;
  final HistoryFragment fragment;

  HistoryClickListener(final HistoryFragment_ViewBinding binding, final HistoryFragment historyFragment) {
    this.binding = binding;
    fragment = historyFragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

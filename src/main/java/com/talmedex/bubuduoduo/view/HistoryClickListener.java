package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat clicks are dropped. All handling lives in
 * HistoryFragment.onViewClicked.
 */
class HistoryClickListener extends DebouncingOnClickListener{
  final HistoryFragment_ViewBinding binding;
  final HistoryFragment fragment;

  HistoryClickListener(final HistoryFragment_ViewBinding binding, final HistoryFragment historyfragment) {
    this.binding = binding;
    fragment = historyfragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClicked(p0);
  }
}

package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat clicks are dropped. All handling lives in
 * HistoryFragment.onViewClicked.
 */
class HistoryClickListener2 extends DebouncingOnClickListener {
  final HistoryFragment_ViewBinding binding;
  final HistoryFragment fragment;

  HistoryClickListener2(final HistoryFragment_ViewBinding historyfragment_viewbinding, final HistoryFragment historyfragment) {
    binding = historyfragment_viewbinding;
    fragment = historyfragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClicked(p0);
  }
}

/*
 * Hands each click that gets past the base class's debounce to HistoryFragment.onViewClicked,
 * passing the clicked view unchanged. The listener itself holds no click logic.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat clicks are dropped. All handling lives in
 * HistoryFragment.onViewClicked.
 */
class HistoryCurrentDayClickListener extends DebouncingOnClickListener {
  final HistoryFragment_ViewBinding binding;
  final HistoryFragment fragment;

  HistoryCurrentDayClickListener(final HistoryFragment_ViewBinding historyFragmentViewBinding, final HistoryFragment historyFragment) {
    binding = historyFragmentViewBinding;
    fragment = historyFragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

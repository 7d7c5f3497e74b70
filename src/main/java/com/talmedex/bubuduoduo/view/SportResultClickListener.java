package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat clicks are dropped. All handling lives in
 * SportResultActivity.onViewClicked.
 */
class SportResultClickListener extends DebouncingOnClickListener {
  final SportResultActivity_ViewBinding binding;
  final SportResultActivity activity;

  SportResultClickListener(final SportResultActivity_ViewBinding binding, final SportResultActivity sportresult) {
    this.binding = binding;
    activity = sportresult;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}

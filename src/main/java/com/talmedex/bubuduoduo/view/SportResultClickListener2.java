package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat clicks are dropped. All handling lives in
 * SportResultActivity.onViewClicked.
 */
class SportResultClickListener2 extends DebouncingOnClickListener {
  final SportResultActivity_ViewBinding binding;
  final SportResultActivity activity;

  SportResultClickListener2(final SportResultActivity_ViewBinding binding, final SportResultActivity sportresultactivity) {
    this.binding = binding;
    activity = sportresultactivity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}

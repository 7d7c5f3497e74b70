/*
 * Routes debounced clicks on the result share control to SportResultActivity.onViewClicked with
 * the clicked view, where the view decides the action.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SportResultShareClickListener extends DebouncingOnClickListener {
  final SportResultActivity_ViewBinding binding;
  final SportResultActivity activity;

  SportResultShareClickListener(final SportResultActivity_ViewBinding binding, final SportResultActivity sportResultActivity) {
    this.binding = binding;
    activity = sportResultActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}

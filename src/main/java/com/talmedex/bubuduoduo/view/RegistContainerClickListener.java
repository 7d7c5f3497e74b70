/*
 * Sends clicks on the container view to RegistActivity.onViewClicked, after
 * DebouncingOnClickListener filters quick repeat clicks.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistContainerClickListener extends DebouncingOnClickListener {
  final RegistActivity_ViewBinding binding;

  final RegistActivity activity;

  RegistContainerClickListener(RegistActivity_ViewBinding viewBinding,
      RegistActivity registActivity) {
    binding = viewBinding;
    this.activity = registActivity;
  }

  @Override
  public void doClick(View view) {
    // This shares its handler with the other register-screen listeners, so the clicked view is
    // passed along.
    activity.onViewClicked(view);
  }
}

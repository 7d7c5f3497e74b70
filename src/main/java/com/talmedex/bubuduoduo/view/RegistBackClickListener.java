/*
 * Sends clicks on the view bound to it (rlBadk) to RegistActivity.onViewClicked, after
 * DebouncingOnClickListener filters quick repeat clicks.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistBackClickListener extends DebouncingOnClickListener {
  final RegistActivity_ViewBinding binding;

  final RegistActivity activity;

  RegistBackClickListener(RegistActivity_ViewBinding viewBinding,
      RegistActivity registActivity) {
    binding = viewBinding;
    this.activity = registActivity;
  }

  @Override
  public void doClick(View view) {
    // Every register-screen listener calls this same handler, which must tell views apart by the
    // view passed in.
    activity.onViewClicked(view);
  }
}

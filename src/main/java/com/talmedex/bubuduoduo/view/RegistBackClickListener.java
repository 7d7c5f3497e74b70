package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on rlBadk to onViewClicked, with rapid repeat clicks debounced.
 */
class RegistBackClickListener extends DebouncingOnClickListener {
  final RegistActivity_ViewBinding binding;

  final RegistActivity activity;

  RegistBackClickListener(RegistActivity_ViewBinding objectbinding,
      RegistActivity actvity) {
    binding = objectbinding;
    this.activity = actvity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}

/*
 * Extends ButterKnife's debouncing listener and forwards each accepted click, with its view, to
 * LoginActivity.onViewClicked; the binding object is kept as a field.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity target;

  LoginRegisterClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}

/*
 * Debounced click handler built on ButterKnife's base listener; each accepted click goes to
 * MyFragment.onClick with its view, and the binding is stored beside it.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentClickListener extends DebouncingOnClickListener {
  final MyFragment_ViewBinding binding;

  final MyFragment target;

  MyFragmentClickListener(MyFragment_ViewBinding binding, MyFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}

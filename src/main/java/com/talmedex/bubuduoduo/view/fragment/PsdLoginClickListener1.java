package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to the fragment's onViewClicked, with ButterKnife's debouncing dropping rapid
 * repeat clicks.
 */
class PsdLoginClickListener1 extends DebouncingOnClickListener {
  final PsdLoginFragment fragment;
  final PsdLoginFragment_ViewBinding binding;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

  PsdLoginClickListener1(PsdLoginFragment_ViewBinding binding,PsdLoginFragment target){
    this.binding=binding;
    this.fragment=target;
  }
}

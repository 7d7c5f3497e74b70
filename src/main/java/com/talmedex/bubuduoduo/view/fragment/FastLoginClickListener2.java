package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the first listener, for another view; repeat clicks are debounced before
 * onViewClicked.
 */
class FastLoginClickListener2 extends DebouncingOnClickListener {
  final FastLoginFragment fragment;
  final FastLoginFragment_ViewBinding binding;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

  FastLoginClickListener2(FastLoginFragment_ViewBinding binding, FastLoginFragment target){
    this.binding=binding;
    this.fragment=target;
  }
}

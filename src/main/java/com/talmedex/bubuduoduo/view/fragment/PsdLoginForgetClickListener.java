package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding again, for the forgot-password text; repeat clicks are debounced before onViewClicked.
 */
class PsdLoginForgetClickListener extends DebouncingOnClickListener {
  final PsdLoginFragment fragment;
  final PsdLoginFragment_ViewBinding binding;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

  PsdLoginForgetClickListener(PsdLoginFragment_ViewBinding binding,PsdLoginFragment target){
    this.binding=binding;
    this.fragment=target;
  }
}

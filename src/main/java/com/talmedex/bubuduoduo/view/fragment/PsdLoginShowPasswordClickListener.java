package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as PsdLoginClearClickListener, for the show-password button; repeat clicks are debounced before
 * onViewClicked.
 */
class PsdLoginShowPasswordClickListener extends DebouncingOnClickListener {
  final PsdLoginFragment fragment;
  final PsdLoginFragment_ViewBinding binding;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

  PsdLoginShowPasswordClickListener(PsdLoginFragment_ViewBinding binding,PsdLoginFragment target){
    this.binding=binding;
    this.fragment=target;
  }
}

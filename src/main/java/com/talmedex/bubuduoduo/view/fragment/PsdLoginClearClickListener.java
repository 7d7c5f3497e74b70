/*
 * Forwards a click on the password-login clear control to PsdLoginFragment.onViewClicked. The
 * ButterKnife debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PsdLoginClearClickListener extends DebouncingOnClickListener {
  final PsdLoginFragment fragment;
  final PsdLoginFragment_ViewBinding binding;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

  PsdLoginClearClickListener(PsdLoginFragment_ViewBinding binding,PsdLoginFragment target){
    this.binding=binding;
    this.fragment=target;
  }
}

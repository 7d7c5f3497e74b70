/*
 * Routes a click on the fast-login clear control to FastLoginFragment.onViewClicked. The
 * ButterKnife debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FastLoginClearClickListener extends DebouncingOnClickListener {
  final FastLoginFragment fragment;
  final FastLoginFragment_ViewBinding binding;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

  FastLoginClearClickListener(FastLoginFragment_ViewBinding binding, FastLoginFragment target){
    this.binding=binding;
    this.fragment=target;
  }
}

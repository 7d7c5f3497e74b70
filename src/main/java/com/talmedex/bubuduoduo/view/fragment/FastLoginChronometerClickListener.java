package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as FastLoginClearClickListener, for the chronometer; repeat clicks are debounced before
 * onViewClicked.
 */
class FastLoginChronometerClickListener extends DebouncingOnClickListener {
  final FastLoginFragment fragment;
  final FastLoginFragment_ViewBinding binding;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

  FastLoginChronometerClickListener(FastLoginFragment_ViewBinding binding, FastLoginFragment target){
    this.binding=binding;
    this.fragment=target;
  }
}

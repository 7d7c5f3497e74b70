/*
 * Hands clicks that pass ButterKnife's debounce to MyFragment.onClick, where the view id decides
 * what happens; the binding field is stored but never read.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentCheckUpdateClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentCheckUpdateClickListener(final MyFragment_ViewBinding binding, final MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

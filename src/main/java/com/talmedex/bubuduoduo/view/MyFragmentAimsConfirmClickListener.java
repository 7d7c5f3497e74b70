/*
 * Passes every click admitted by the debouncing base class on to MyFragment.onClick, which chooses
 * the action by view id; the kept binding goes unused here.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentAimsConfirmClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentAimsConfirmClickListener(final MyFragment_ViewBinding binding, final MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

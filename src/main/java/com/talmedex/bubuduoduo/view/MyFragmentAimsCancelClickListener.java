/*
 * Forwards each click that ButterKnife's debouncing base lets through to MyFragment.onClick, which
 * chooses the action by view id; the stored binding is never read here.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentAimsCancelClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentAimsCancelClickListener(final MyFragment_ViewBinding binding, final MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

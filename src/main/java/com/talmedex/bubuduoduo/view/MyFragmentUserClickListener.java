/*
 * Relays each debounced click to MyFragment.onClick, which branches on the clicked view's id; the
 * binding reference is kept but not used in this class.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentUserClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentUserClickListener(final MyFragment_ViewBinding binding, final MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

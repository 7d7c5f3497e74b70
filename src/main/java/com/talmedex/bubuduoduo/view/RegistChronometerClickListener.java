/*
 * Forwards each click that ButterKnife's debouncing base lets through to
 * RegistActivity.onViewClicked with the clicked view; the binding reference is kept but never read
 * here.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistChronometerClickListener extends DebouncingOnClickListener {
    final RegistActivity_ViewBinding binding;
    final RegistActivity activity;

    RegistChronometerClickListener(final RegistActivity_ViewBinding binding, final RegistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

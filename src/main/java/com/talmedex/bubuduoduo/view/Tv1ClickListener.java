/*
 * Passes debounced clicks on the tv1 control to SportMapActivity.onViewClicked, which chooses the
 * action from the clicked view.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Tv1ClickListener extends DebouncingOnClickListener {
		final SportMapActivity_ViewBinding binding;
		final SportMapActivity activity;
		
		Tv1ClickListener(final SportMapActivity_ViewBinding binding, final SportMapActivity sportMapActivity) {
			this.binding = binding;
			activity = sportMapActivity;
		}
		
		@Override
		public void doClick(View view) {
			activity.onViewClicked(view);
		}
	}

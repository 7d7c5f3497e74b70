/*
 * Binds views from a sport-map screen layout to fields of SportMapActivity and routes clicks on
 * four text views to its onViewClicked method, using Butter Knife helpers. The constructor looks
 * up each required view by id under a source root and stores it in the activity. The views that
 * carry click listeners are also kept here so that unbind can detach them. Unbind clears every
 * field it set and may succeed only once.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.talmedex.bubuduoduo.R;

public class SportMapActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, so a null value marks the bindings as already cleared.
	 */
	private SportMapActivity target;

	/**
	 * Kept so unbind can remove listeners after the matching activity fields have been nulled.
	 */
	private View viewTvMode;
	private View viewTv1;
	private View viewTv2;
	private View viewTv3;

	@UiThread
	public SportMapActivity_ViewBinding(SportMapActivity target) {
		// Searches from the window's decor view, so any id in the activity's content can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SportMapActivity_ViewBinding(final SportMapActivity target, View source) {
		this.target = target;

		View view;
		// Throws IllegalStateException if the id is absent or the view is not the given type; the
		// quoted text names the field in that message.
		target.sportContent = Utils.findRequiredViewAsType(source, R.id.sport_content, "field 'sportContent'", RelativeLayout.class);
		target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
		target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onViewClicked'");
		target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
		viewTvMode = view;
		// The debouncing listener ignores further clicks until a posted reset runs on the main
		// thread, so a rapid double tap reaches the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All four views share one handler, which must tell them apart through v.
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
		target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
		viewTv1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
		target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
		viewTv2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
		target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
		viewTv3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.cmPasstime = Utils.findRequiredViewAsType(source, R.id.cm_passtime, "field 'cmPasstime'", Chronometer.class);
		target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
		target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
		target.flCountTimer = Utils.findRequiredViewAsType(source, R.id.fl_count_timer, "field 'flCountTimer'", FrameLayout.class);
		target.tvNumberAnim = Utils.findRequiredViewAsType(source, R.id.tv_number_anim, "field 'tvNumberAnim'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SportMapActivity target = this.target;
		// A second call to unbind fails here instead of touching already-nulled fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sportContent = null;
		target.mapView = null;
		target.rlMap = null;
		target.tvMode = null;
		target.tv1 = null;
		target.tv2 = null;
		target.tv3 = null;
		target.cmPasstime = null;
		target.tvMileage = null;
		target.tvSpeed = null;
		target.flCountTimer = null;
		target.tvNumberAnim = null;

		// The anonymous listeners capture target, so detaching them stops the views from keeping
		// the activity reachable.
		viewTvMode.setOnClickListener(null);
		viewTvMode = null;
		viewTv1.setOnClickListener(null);
		viewTv1 = null;
		viewTv2.setOnClickListener(null);
		viewTv2 = null;
		viewTv3.setOnClickListener(null);
		viewTv3 = null;
	}
}

/*
 * Fills a SportRecordDetailsFragment's distance, duration, speed, distribution and calorie
 * TextView fields from a root view, and clears them again on unbind; there are no click listeners
 * to attach or remove.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmedex.bubuduoduo.R;

public class SportRecordDetailsFragment_ViewBinding implements Unbinder {
  private SportRecordDetailsFragment target;

  @UiThread
  public SportRecordDetailsFragment_ViewBinding(SportRecordDetailsFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or its view is not
    // a TextView.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tvDistribution, "field 'tvDistribution'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tvCalorie, "field 'tvCalorie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordDetailsFragment target = this.target;
    // this.target is nulled just below, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistance = null;
    target.tvDuration = null;
    target.tvSpeed = null;
    target.tvDistribution = null;
    target.tvCalorie = null;
  }
}

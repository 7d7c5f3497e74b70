/*
 * Binds the speed fragment's single tvDistribution view from the given root when constructed and
 * clears it in unbind. The lookup fails if the id is absent or the view is not a TextView, and a
 * second unbind throws IllegalStateException because target is already null.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmedex.bubuduoduo.R;

public class SportRecordDetailsSpeedFragment_ViewBinding implements Unbinder {
  private SportRecordDetailsSpeedFragment target;

  @UiThread
  public SportRecordDetailsSpeedFragment_ViewBinding(SportRecordDetailsSpeedFragment target,
      View source) {
    this.target = target;

    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tvDistribution, "field 'tvDistribution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordDetailsSpeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistribution = null;
  }
}

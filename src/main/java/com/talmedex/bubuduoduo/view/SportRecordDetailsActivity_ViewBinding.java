/*
 * Binds the views of the sport record details screen into fields of SportRecordDetailsActivity by
 * resource id, and clears them again on unbind. Build the binding after the activity's layout is
 * set, and call unbind only once.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.weight.AMapScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class SportRecordDetailsActivity_ViewBinding implements Unbinder {
  private SportRecordDetailsActivity target;

  @UiThread
  public SportRecordDetailsActivity_ViewBinding(SportRecordDetailsActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportRecordDetailsActivity_ViewBinding(SportRecordDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.record_ll = Utils.findRequiredViewAsType(source, R.id.record_ll, "field 'record_ll'", LinearLayout.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", AMapScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordDetailsActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.record_ll = null;
    target.commonTabLayout = null;
    target.mViewPager = null;
  }
}

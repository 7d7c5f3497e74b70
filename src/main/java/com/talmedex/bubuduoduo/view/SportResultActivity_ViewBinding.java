/*
 * Connects the sport result screen's views to SportResultActivity. It fills the view fields by
 * resource id and attaches click listeners to the result text, the share area and the details
 * area, each listener built with this binding and the activity. Unbind nulls those fields and
 * detaches the three listeners, so it must follow construction and may run only once.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.talmedex.bubuduoduo.R;

public class SportResultActivity_ViewBinding implements Unbinder {
  private SportResultActivity target;

  /**
   * Keeps the clicked views so that unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View viewTvResult;

  private View viewLlShare;

  private View viewLlDetails;

  @UiThread
  public SportResultActivity_ViewBinding(SportResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportResultActivity_ViewBinding(final SportResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
    target.result_rl = Utils.findRequiredViewAsType(source, R.id.result_rl, "field 'result_rl'", RelativeLayout.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
    // tvResult is both a field and a click target, so it is found untyped first, then cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tvResult, "field 'tvResult' and method 'onViewClicked'");
    target.tvResult = Utils.castView(view, R.id.tvResult, "field 'tvResult'", TextView.class);
    viewTvResult = view;
    view.setOnClickListener(new SportResultClickListener(this, target));
    target.tvDistancet = Utils.findRequiredViewAsType(source, R.id.tvDistancet, "field 'tvDistancet'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tvCalorie, "field 'tvCalorie'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The share and details views only get listeners, not activity fields, so the plain
    // findRequiredView is used.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewLlShare = view;
    view.setOnClickListener(new SportResultShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_details, "method 'onViewClicked'");
    viewLlDetails = view;
    view.setOnClickListener(new SportResultDetailsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SportResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStar1 = null;
    target.result_rl = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.tvResult = null;
    target.tvDistancet = null;
    target.tvDuration = null;
    target.tvCalorie = null;
    target.mapView = null;

    // Listeners are detached through the views kept above, because the activity holds no field for
    // the share and details views.
    viewTvResult.setOnClickListener(null);
    viewTvResult = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlDetails.setOnClickListener(null);
    viewLlDetails = null;
  }
}

/*
 * Binder for the record map fragment. The constructor looks up the map view and four text views in
 * the given root and assigns them to the fragment's fields; unbind sets them back to null.
 * Construction must come first, and unbind works once: it sets target to null, so a second call
 * throws IllegalStateException.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.talmedex.bubuduoduo.R;

public class SportRecordDetailsMapFragment_ViewBinding implements Unbinder {
  private SportRecordDetailsMapFragment target;

  @UiThread
  public SportRecordDetailsMapFragment_ViewBinding(SportRecordDetailsMapFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the root or the view has another
    // type; the quoted field name appears in that error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordDetailsMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the fragment and a repeat
    // unbind is detected.
    this.target = null;

    target.mapView = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tvDuration = null;
  }
}

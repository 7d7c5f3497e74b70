/*
 * Connects a FastLoginFragment to views found under a root view: the constructor stores the phone
 * and code inputs, the clear button and the chronometer in the fragment's fields. Clicks on the
 * last two go to the fragment's single onViewClicked. unbind undoes this once, nulling the fields
 * and removing both click listeners.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmedex.bubuduoduo.R;

public class FastLoginFragment_ViewBinding implements Unbinder {
  private FastLoginFragment target;

  private View btClearView;

  private View chronometerView;

  @UiThread
  public FastLoginFragment_ViewBinding(final FastLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView fails with the quoted description when the id is absent, and castView fails
    // when the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.btClear, "field 'btClear' and method 'onViewClicked'");
    target.btClear = Utils.castView(view, R.id.btClear, "field 'btClear'", ImageButton.class);
    btClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same method, so onViewClicked must tell btClear from chronometer
        // by the view it is passed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chronometer, "field 'chronometer' and method 'onViewClicked'");
    target.chronometer = Utils.castView(view, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    chronometerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastLoginFragment target = this.target;
    // this.target is nulled right after this check, so a second unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btClear = null;
    target.chronometer = null;

    // Removing the listeners drops the references to the fragment that the click callbacks hold
    // through the captured target.
    btClearView.setOnClickListener(null);
    btClearView = null;
    chronometerView.setOnClickListener(null);
    chronometerView = null;
  }
}

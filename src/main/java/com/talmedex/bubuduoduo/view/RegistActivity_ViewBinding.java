/*
 * Wires RegistActivity to its views and routes four of them to click listener objects. The
 * constructor finds each required view by id, casts it into the activity's fields, and attaches a
 * listener built with this binding and the activity. Each clickable view is also kept here so
 * unbind can detach it. unbind clears the fields and listeners once; a second call throws.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmedex.bubuduoduo.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View chronometerView;

  private View registButtonView;

  private View containerView;

  private View backView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Searches the window's decor view, so this constructor only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The chronometer is both stored on the activity and made clickable.
    view = Utils.findRequiredView(source, R.id.chronometer, "field 'chronometer' and method 'onViewClicked'");
    target.chronometer = Utils.castView(view, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    chronometerView = view;
    view.setOnClickListener(new RegistChronometerClickListener(this,target));
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.etCheckPsd = Utils.findRequiredViewAsType(source, R.id.et_checkPsd, "field 'etCheckPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_regist, "field 'btRegist' and method 'onViewClicked'");
    target.btRegist = Utils.castView(view, R.id.bt_regist, "field 'btRegist'", Button.class);
    registButtonView = view;
    view.setOnClickListener(new RegistButtonClickListener(this,target));
    // The container and back views only get a click handler and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.container, "method 'onViewClicked'");
    containerView = view;
    view.setOnClickListener(new RegistContainerClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rlBadk, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new RegistBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // Calling unbind again fails instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.chronometer = null;
    target.etPsd = null;
    target.etCheckPsd = null;
    target.btRegist = null;

    // Detaching listeners drops the listener objects and their references to this binding and the
    // activity.
    chronometerView.setOnClickListener(null);
    chronometerView = null;
    registButtonView.setOnClickListener(null);
    registButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Wires MyFragment to the views under a given root view and routes the root's clickable views to
 * listener objects. The constructor looks each view up by id, casts it to the declared type and
 * stores it in the fragment's field. Views that need a click handler are also kept in this
 * binding's own fields, and each gets a listener built with this binding and the fragment. unbind
 * reverses all of it once: it clears the fragment's fields, then detaches and drops each listened
 * view. So the constructor must run before unbind, and unbind may run only one time.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmedex.bubuduoduo.R;
import com.itheima.wheelpicker.WheelPicker;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value is how unbind detects that it already ran.
   */
  private MyFragment target;

  /**
   * The five View fields exist only so unbind can remove the listeners it attached here.
   */
  private View walkAimsRlView;

  private View checkUpdateTvView;

  private View aimsCancelTvView;

  private View aimsConfirmTvView;

  private View userTvView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.walk_aims_tv = Utils.findRequiredViewAsType(source, R.id.walk_aims_tv, "field 'walk_aims_tv'", TextView.class);
    // The raw view is kept for the listener while the cast copy goes to the fragment; the
    // description string names the field and method in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.walk_aims_rl, "field 'walk_aims_rl' and method 'onClick'");
    target.walk_aims_rl = Utils.castView(view, R.id.walk_aims_rl, "field 'walk_aims_rl'", RelativeLayout.class);
    walkAimsRlView = view;
    view.setOnClickListener(new MyFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.check_update_tv, "field 'check_update_tv' and method 'onClick'");
    target.check_update_tv = Utils.castView(view, R.id.check_update_tv, "field 'check_update_tv'", TextView.class);
    checkUpdateTvView = view;
    view.setOnClickListener(new MyFragmentCheckUpdateClickListener(this, target));
    target.aims_wp = Utils.findRequiredViewAsType(source, R.id.aims_wp, "field 'aims_wp'", WheelPicker.class);
    target.amis_rl = Utils.findRequiredViewAsType(source, R.id.amis_rl, "field 'amis_rl'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    // This view and the two after it only get a click handler, so they are found but never stored
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.aims_cancle_tv, "method 'onClick'");
    aimsCancelTvView = view;
    view.setOnClickListener(new MyFragmentAimsCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.aims_confirm_tv, "method 'onClick'");
    aimsConfirmTvView = view;
    view.setOnClickListener(new MyFragmentAimsConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.user_tv, "method 'onClick'");
    userTvView = view;
    view.setOnClickListener(new MyFragmentUserClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind call fails loudly instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walk_aims_tv = null;
    target.walk_aims_rl = null;
    target.check_update_tv = null;
    target.aims_wp = null;
    target.amis_rl = null;
    target.mContainer = null;

    // Removing listeners drops the listener objects, which hold references back to this binding
    // and to the fragment.
    walkAimsRlView.setOnClickListener(null);
    walkAimsRlView = null;
    checkUpdateTvView.setOnClickListener(null);
    checkUpdateTvView = null;
    aimsCancelTvView.setOnClickListener(null);
    aimsCancelTvView = null;
    aimsConfirmTvView.setOnClickListener(null);
    aimsConfirmTvView = null;
    userTvView.setOnClickListener(null);
    userTvView = null;
  }
}

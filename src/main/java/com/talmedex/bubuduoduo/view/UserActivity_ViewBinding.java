/*
 * Binds UserActivity's views in ButterKnife style. The constructor finds the title text, the
 * content text and a LinearLayout by id in the source view and stores them in the activity's
 * fields; it fails if any is missing or of another type. unbind clears those fields and the
 * target.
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

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(UserActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.user_content_tv = Utils.findRequiredViewAsType(source, R.id.user_content_tv, "field 'user_content_tv'", TextView.class);
    target.user_ll = Utils.findRequiredViewAsType(source, R.id.user_ll, "field 'user_ll'", LinearLayout.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.user_content_tv = null;
    target.user_ll = null;
  }
}

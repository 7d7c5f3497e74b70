/*
 * Connects a PsdLoginFragment to views under a root view: the username and password inputs and the
 * clear and password buttons go into the fragment's fields. Clicks on those two buttons and on the
 * forget text all go to its one onViewClicked. unbind may run only once; it nulls the four fields
 * and removes the three listeners.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmedex.bubuduoduo.R;

public class PsdLoginFragment_ViewBinding implements Unbinder {
  private PsdLoginFragment target;

  private View btClearView;

  private View btPsdView;

  private View tvForgetView;

  @UiThread
  public PsdLoginFragment_ViewBinding(final PsdLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btClear, "field 'btClear' and method 'onViewClicked'");
    target.btClear = Utils.castView(view, R.id.btClear, "field 'btClear'", ImageButton.class);
    btClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same method serves all three clickable views, so it must branch on the view it
        // receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPsd, "field 'btPsd' and method 'onViewClicked'");
    target.btPsd = Utils.castView(view, R.id.btPsd, "field 'btPsd'", ImageButton.class);
    btPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvForget is only needed for its click, so it gets no fragment field; its view is kept here
    // just so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'onViewClicked'");
    tvForgetView = view;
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
    PsdLoginFragment target = this.target;
    // Clearing this.target right after this check makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPsd = null;
    target.btClear = null;
    target.btPsd = null;

    btClearView.setOnClickListener(null);
    btClearView = null;
    btPsdView.setOnClickListener(null);
    btPsdView = null;
    // The forget view's listener is removed too, even though no fragment field refers to it.
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}

/*
 * Wires a LoginActivity to its views. A tab strip, a view pager, two buttons and two image buttons
 * are injected into the activity's fields, and five views get click listeners built from this
 * binding and the activity. References to the five clickable views are kept so that unbind can
 * detach every listener after nulling the injected fields. unbind may run only once.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmedex.bubuduoduo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View btLoginView;
    private View btRegView;
    private View wcLoginView;
    private View qqLoginView;
    private View containerView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // For an activity the search root is its window's decor view, so every id in its content
        // layout can be found from there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // Each clickable field reuses its single lookup for the cast, the kept reference and the
        // listener; view is then reassigned for the next one.
        view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", Button.class);
        btLoginView = view;
        view.setOnClickListener(new LoginButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btReg, "field 'btReg' and method 'onViewClicked'");
        target.btReg = Utils.castView(view, R.id.btReg, "field 'btReg'", Button.class);
        btRegView = view;
        view.setOnClickListener(new LoginRegisterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.wcLogin, "field 'wcLogin' and method 'onViewClicked'");
        target.wcLogin = Utils.castView(view, R.id.wcLogin, "field 'wcLogin'", ImageButton.class);
        wcLoginView = view;
        view.setOnClickListener(new LoginWeChatClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.qqLogin, "field 'qqLogin' and method 'onViewClicked'");
        target.qqLogin = Utils.castView(view, R.id.qqLogin, "field 'qqLogin'", ImageButton.class);
        qqLoginView = view;
        view.setOnClickListener(new LoginQqClickListener(this, target));
        // The container is clickable but has no field in the activity, so only this binding holds
        // a reference to it.
        view = Utils.findRequiredView(source, R.id.container, "method 'onViewClicked'");
        containerView = view;
        view.setOnClickListener(new LoginContainerClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind again throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.vp = null;
        target.btLogin = null;
        target.btReg = null;
        target.wcLogin = null;
        target.qqLogin = null;

        // The listeners are removed through the kept views, because the activity's button fields
        // are already null and the container never had a field.
        btLoginView.setOnClickListener(null);
        btLoginView = null;
        btRegView.setOnClickListener(null);
        btRegView = null;
        wcLoginView.setOnClickListener(null);
        wcLoginView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}

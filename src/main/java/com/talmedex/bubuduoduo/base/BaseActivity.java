package com.talmedex.bubuduoduo.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talmedex.bubuduoduo.permission.PermissionActivity;

/**
 * Sets the layout, binds the views with ButterKnife, then lets the activity fill them and add its
 * listeners. Permission results reach the activity's PermissionRequest.
 */
public abstract class BaseActivity extends PermissionActivity {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initListener();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}

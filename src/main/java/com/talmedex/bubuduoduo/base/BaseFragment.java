package com.talmedex.bubuduoduo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds the views with ButterKnife, then lets the fragment fill them, load its
 * data and listen for its map. The views stay bound until onDestroy, where a map page still needs
 * its map view.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public void initData() {
    }

    public void setupMapLoadedListener() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        initData();
        setupMapLoadedListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

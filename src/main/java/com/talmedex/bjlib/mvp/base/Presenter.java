/*
 * Holds at most one view, from attach until detach. getView returns null before attach and after
 * detach, which is the case isViewAttached reports.
 */
package com.talmedex.bjlib.mvp.base;

public class Presenter<V extends MvpView> {

    private V view;

    public void attach(V view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}

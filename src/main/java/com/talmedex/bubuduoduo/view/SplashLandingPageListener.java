/*
 * Landing-page listener that holds a reference to the splash activity.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Context;

import com.qq.e.comm.pi.CustomLandingPageListener;

class SplashLandingPageListener implements CustomLandingPageListener {
    final SplashActivity activity;

    SplashLandingPageListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean jumpToCustomLandingPage(Context context, String url, String extraInfo) {
        // Returns false for every URL and extra info and does no navigation of its own.
        return false;
    }
}

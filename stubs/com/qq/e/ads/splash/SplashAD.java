/* Stand-in for the ad SDK's splash ad (stubs/): there is no ad server, so every fetch answers "no ad" (onNoAD) on the main thread. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {
    public static final int NO_AD = 5004;

    private final SplashADListener listener;
    private View preloadView;

    public SplashAD(Activity activity, View skipContainer, String posId, String appId,
                    SplashADListener listener, int fetchDelay, View floatView) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (preloadView != null) {
                preloadView.setVisibility(View.GONE);
            }
            listener.onNoAD(new AdError(NO_AD, "no ad"));
        });
    }

    public void setPreloadView(View view) {
        preloadView = view;
    }

    /** Extra data of the shown ad; none is ever shown. */
    public Map<String, String> getExt() {
        return null;
    }
}

/* Stand-in for the ad SDK's native express ad loader (stubs/): keeps the options; every load answers "no ad" (onNoAD) on the main thread. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onADOpenOverlay(NativeExpressADView adView);

        void onADCloseOverlay(NativeExpressADView adView);
    }

    private final NativeExpressADListener listener;
    private VideoOption videoOption;
    private int maxVideoDuration;
    private int videoPlayPolicy;

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
        // The context, size, app id and position id are dropped here, while the SDK uses them to
        // request ads.
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    public void setVideoPlayPolicy(int policy) {
        this.videoPlayPolicy = policy;
    }

    public void loadAD(int count) {
        // The count and the stored video options are ignored, and onADLoaded is never called, so
        // no NativeExpressADView ever reaches the listener.
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "没有广告")));
    }
}

/* Stand-in for the ad SDK's native express ad view (stubs/): an empty frame; no ad is ever bound or drawn. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {

    private NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context) {
        super(context);
    }

    /** No ad data is ever bound here. */
    public AdData getBoundData() {
        return null;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    public void render() {
    }

    public void destroy() {
        mediaListener = null;
        removeAllViews();
    }
}

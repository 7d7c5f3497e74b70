/* Stand-in for the ad SDK's splash order (stubs/): no ad is ever shown, so there is never a join ad. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.qq.e.comm.pi.SOI;

public class SplashOrder {

    public SplashOrder(Context context, String posId) {
    }

    public boolean isJoinAd() {
        return false;
    }

    public int getSplashProductType() {
        return SOI.AdProductType.UNKNOWN;
    }

    public Bitmap getJoinAdImage(BitmapFactory.Options options) {
        return null;
    }

    public String getOneshotCoverImagePath() {
        return null;
    }

    public void reportJoinAdCost(int code) {
    }

    public void exposureJoinAd(View view, long delay) {
    }

    public void clickJoinAd(View view) {
    }
}

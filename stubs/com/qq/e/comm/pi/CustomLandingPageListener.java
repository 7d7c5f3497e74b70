/* Stand-in for the ad SDK's landing-page hook (stubs/): asked whether the app opens an ad's page itself. */
package com.qq.e.comm.pi;

import android.content.Context;

public interface CustomLandingPageListener {
    boolean jumpToCustomLandingPage(Context context, String url, String extraInfo);
}

/*
 * Passes a tap on the splash ad image to splashOrder.clickJoinAd with the tapped view, reaching
 * the activity through the animator listener that created it.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

class SplashAdClickListener implements View.OnClickListener {
  final SplashAdAnimatorListener listener;

  SplashAdClickListener(SplashAdAnimatorListener adanimatorlistener) {
    listener = adanimatorlistener;
  }

  @Override
  public void onClick(View v) {
    listener.activity.splashOrder.clickJoinAd(v);
  }
}

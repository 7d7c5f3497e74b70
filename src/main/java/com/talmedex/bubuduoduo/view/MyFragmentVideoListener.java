/*
 * Receives the ad SDK's video lifecycle events for a native express ad view: init, loading, ready,
 * start, pause, completion, error, and the detail page opening or closing. Every callback here has
 * an empty body, so none of these events changes the fragment, whose reference is only stored.
 */
package com.talmedex.bubuduoduo.view;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

class MyFragmentVideoListener implements NativeExpressMediaListener {
  final MyFragment fragment;

  MyFragmentVideoListener(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onVideoComplete(NativeExpressADView adView) {}

  @Override
  public void onVideoError(NativeExpressADView adView, AdError adError) {}

  @Override
  public void onVideoInit(NativeExpressADView adView) {}

  @Override
  public void onVideoLoading(NativeExpressADView adView) {}

  @Override
  public void onVideoPageClose(NativeExpressADView adView) {}

  @Override
  public void onVideoPageOpen(NativeExpressADView adView) {}

  @Override
  public void onVideoPause(NativeExpressADView adView) {}

  /**
   * The reported videoDuration is not kept anywhere.
   */
  @Override
  public void onVideoReady(NativeExpressADView adView, long videoDuration) {}

  @Override
  public void onVideoStart(NativeExpressADView adView) {}
}

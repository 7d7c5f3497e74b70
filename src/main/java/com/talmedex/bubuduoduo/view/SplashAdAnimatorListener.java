/*
 * Hands the splash screen over to the joined ad image. Start and cancel of the animation only
 * report a cost event through splashOrder. The end hides splashMain, shows oneshotImage with the
 * ad bitmap stretched by FIT_XY, records the ad exposure, attaches a click handler, reports
 * another cost event and allows skipping.
 */
package com.talmedex.bubuduoduo.view;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

class SplashAdAnimatorListener implements android.animation.Animator.AnimatorListener {
  final SplashActivity activity;

  SplashAdAnimatorListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    // Android also calls onAnimationEnd after a cancel, so a cancelled animation still shows the
    // ad and enables skipping.
    activity.splashOrder.reportJoinAdCost(14049);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.splashMain.setVisibility(View.GONE);
    activity.oneshotImage.setVisibility(View.VISIBLE);
    activity.oneshotImage.setImageBitmap(activity.joinAdBitmap);
    activity.oneshotImage.setScaleType(ImageView.ScaleType.FIT_XY);
    // Exposure is recorded only after the image is visible and holds the bitmap.
    activity.splashOrder.exposureJoinAd(activity.oneshotImage, 100L);
    activity.oneshotImage.setOnClickListener(new SplashAdClickListener(this));
    activity.splashOrder.reportJoinAdCost(14059);
    // Skipping is enabled only at this point, once the ad image is on screen.
    activity.canSkip = true;
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  @Override
  public void onAnimationStart(Animator animation) {
    activity.splashOrder.reportJoinAdCost(14039);
  }
}

/*
 * Applies each animated value as splashMain's layout width and requests a layout pass so the new
 * size shows. The animator must produce Integer values, or the cast throws ClassCastException.
 */
package com.talmedex.bubuduoduo.view;

import android.animation.ValueAnimator;

class SplashWidthAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
  final SplashActivity a;

  SplashWidthAnimatorListener(SplashActivity activity) {
    a = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int animatedValue = (Integer) animation.getAnimatedValue();
    a.splashMain.getLayoutParams().width = animatedValue;
    a.splashMain.requestLayout();
  }
}

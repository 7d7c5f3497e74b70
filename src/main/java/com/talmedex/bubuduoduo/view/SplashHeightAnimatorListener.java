/*
 * Applies each animated value as splashMain's layout height and requests a layout pass so the new
 * size takes effect. The animator must produce Integer values, or the cast throws
 * ClassCastException.
 */
package com.talmedex.bubuduoduo.view;

import android.animation.ValueAnimator;

class SplashHeightAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
  final SplashActivity a;

  SplashHeightAnimatorListener(SplashActivity activity) {
    a = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int animatedValue = (Integer) animation.getAnimatedValue();
    a.splashMain.getLayoutParams().height = animatedValue;
    // Changing the layout params alone does not resize the view until a new layout is requested.
    a.splashMain.requestLayout();
  }
}

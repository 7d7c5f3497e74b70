/*
 * Copies each animated value into SKStepCircleView.progressSweep and redraws; the cast requires an
 * animator that produces Float values.
 */
package com.talmedex.bubuduoduo.view;

import android.animation.ValueAnimator;

class SportStepAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  final SKStepCircleView view;

  SportStepAnimatorListener(SKStepCircleView view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    view.progressSweep = (Float) animator.getAnimatedValue();
    view.invalidate();
  }
}

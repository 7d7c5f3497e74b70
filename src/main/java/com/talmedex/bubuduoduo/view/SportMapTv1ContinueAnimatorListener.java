/*
 * Keeps tv1 disabled for the length of its continue animation and enables it again on end or
 * cancel, so taps are blocked only while the animation plays.
 */
package com.talmedex.bubuduoduo.view;

import android.animation.Animator;

class SportMapTv1ContinueAnimatorListener implements Animator.AnimatorListener {
  final SportMapActivity activity;

  SportMapTv1ContinueAnimatorListener(SportMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    // A cancelled animation must also re-enable the view, or it would stay unusable.
    activity.tv1.setEnabled(true);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.tv1.setEnabled(true);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  @Override
  public void onAnimationStart(Animator animation) {
    activity.tv1.setEnabled(false);
  }
}

package com.talmedex.bubuduoduo.view;

/**
 * Confirming closes the map screen. Cancelling leaves it open.
 */
class SportMapFinishCallbackAlt implements SportMapActivity.ConfirmCallback {
  final SportMapActivity activity;

  SportMapFinishCallbackAlt(SportMapActivity sportmapactivity) {
    activity = sportmapactivity;
  }

  @Override
  public void confirm() {
    activity.finish();
  }

  @Override
  public void onCancel() {
  }
}

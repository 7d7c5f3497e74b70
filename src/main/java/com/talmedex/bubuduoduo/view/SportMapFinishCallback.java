/*
 * Finishes the sport map activity when the finish prompt is confirmed; cancelling leaves it
 * running.
 */
package com.talmedex.bubuduoduo.view;

class SportMapFinishCallback implements SportMapActivity.ConfirmCallback {
  final SportMapActivity activity;

  SportMapFinishCallback(SportMapActivity sportMapActivity) {
    activity = sportMapActivity;
  }

  @Override
  public void confirm() {
    activity.finish();
  }

  @Override
  public void onCancel() {
  }
}

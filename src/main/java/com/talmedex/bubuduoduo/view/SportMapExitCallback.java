/*
 * Closes the sport map screen when the user confirms the exit prompt; cancelling keeps the screen
 * open.
 */
package com.talmedex.bubuduoduo.view;

class SportMapExitCallback implements SportMapActivity.ConfirmCallback {
  final SportMapActivity activity;

  SportMapExitCallback(SportMapActivity sportMapActivity) {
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

/*
 * Handles messages on the supplied looper for the result screen: a message whose what is 136 calls
 * showResult, and other messages pass through the base handling only.
 */
package com.talmedex.bubuduoduo.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SportResultHandler extends Handler {
  final SportResultActivity activity;

  SportResultHandler(SportResultActivity sportResultActivity, Looper looper) {
    super(looper);
    activity = sportResultActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 136) {
      activity.showResult();
    }
  }
}

/*
 * Leaves the splash screen when run: it opens MainActivity only if needStartDemoList is set, and
 * finishes the splash activity either way.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Intent;

import com.talmedex.bubuduoduo.base.MainActivity;

class SplashExitTask implements Runnable {
  final SplashActivity activity;

  SplashExitTask(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.needStartDemoList) {
      activity.startActivity(new Intent(activity, MainActivity.class));
    }
    activity.finish();
  }
}

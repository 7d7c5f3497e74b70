/*
 * Receives the step service binder for WalkFragment. It wraps the binder as StepCounterService,
 * reads today's steps into the fragment, refreshes the view and then starts the fragment's polling
 * loop. Disconnection leaves the fragment's fields unchanged.
 */
package com.talmedex.bubuduoduo.view;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.talmedex.bubuduoduo.lib.StepCounterService;

class WalkServiceConnection implements ServiceConnection {
  final WalkFragment fragment;

  WalkServiceConnection(WalkFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    int steps;

    // Stored before the query so the fragment's polls use the same proxy.
    fragment.stepService = StepCounterService.Stub.asInterface(service);

    try {
      // Example: the fragment holds 800 and the service reports 0, so 800 is kept; if the service
      // reports 850, or the fragment holds 0, the reported value is taken.
      steps = fragment.stepService.getTodaySteps();
      // keep an already known count while the service still reports zero
      if ((fragment.stepCount == 0) || (steps != 0)) {
        fragment.stepCount = steps;
      }
      // The view is refreshed even when the count did not change.
      fragment.refreshSteps();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    // Starts the fragment's polling loop.
    fragment.handler.sendEmptyMessageDelayed(WalkFragment.MSG_REFRESH_STEP, fragment.refreshDelay);

  }

  /**
   * stepService is not cleared here, so it keeps the old proxy after the service goes away.
   */
  @Override
  public void onServiceDisconnected(ComponentName name) {
  }
}

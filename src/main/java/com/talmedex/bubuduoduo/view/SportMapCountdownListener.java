/*
 * Starts a workout when the pre-start countdown finishes. The countdown overlay is hidden, the
 * start and panel animations run, the timers are reset, the path record gets its start time, and
 * the periodic update and recording begin. Countdown start and cancel do nothing.
 */
package com.talmedex.bubuduoduo.view;

import android.os.SystemClock;
import android.view.View;

import com.talmedex.bubuduoduo.bean.PathRecord;
import com.talmedex.bubuduoduo.util.SportCountdownHelper;

class SportMapCountdownListener implements SportCountdownHelper.SportCountdownListener {
  final SportMapActivity activity;

  SportMapCountdownListener(SportMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void start() {
  }

  @Override
  public void end() {
    activity.flCountTimer.setVisibility(View.GONE);
    activity.startAnimator.start();
    activity.panelAnimator.start();
    activity.isSporting=true;
    activity.elapsedTime=0;
    // The chronometer counts from elapsedRealtime, while startTime uses wall-clock time, so a
    // change to the device clock does not affect the displayed duration.
    activity.cmPasstime.setBase(SystemClock.elapsedRealtime());
    activity.startTime=System.currentTimeMillis();
    // An existing record is reused, and only its start time is overwritten.
    if (activity.pathRecord == null) {
      activity.pathRecord=new PathRecord();
    }
    activity.pathRecord.setStartTime(activity.startTime);
    if (activity.updateRunnable == null){
      // Created once as an inner instance bound to this activity, then reused on later starts.
      activity.updateRunnable=activity.new UpdateRunnable();
    }
    // A delay of 0 queues the first update on mHandler's thread right away instead of running it
    // inline.
    activity.mHandler.postDelayed(activity.updateRunnable, 0);
    activity.startRecord();
  }

  @Override
  public void onCancel() {
  }
}

/*
 * Handler on a supplied Looper. When the fragment's map-loaded message arrives, it places the walk
 * marker and draws the recorded path.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MapMessageHandler extends Handler {
  final SportRecordDetailsMapFragment fragment;

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    // Only mapLoadedWhat acts: marker first, then path; other codes do nothing.
    if (message.what == fragment.mapLoadedWhat) {
      fragment.updateWalkMarker();
      fragment.drawRecordedPath();
    }
  }

  /**
   * The looper decides which thread runs handleMessage, and so which thread touches the fragment's
   * map.
   */
  MapMessageHandler(SportRecordDetailsMapFragment target, Looper looper) {
    super(looper);
    this.fragment=target;
  }
}

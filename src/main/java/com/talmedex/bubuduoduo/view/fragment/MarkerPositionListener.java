/*
 * Replay listener that moves one given marker to each point a RouteReplayer emits. Its finish
 * callback does nothing.
 */
package com.talmedex.bubuduoduo.view.fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.talmedex.bubuduoduo.sport_motion.RouteReplayer;

class MarkerPositionListener implements RouteReplayer.ReplayListener {
  final Marker marker;

  final SportRecordDetailsMapFragment fragment;

  @Override
  public void onPoint(LatLng latLng) {
    // A null marker is tolerated: the points are then ignored rather than causing a throw.
    if (marker != null)
      marker.setPosition(latLng);
  }

  @Override
  public void onFinished() {

  }

  MarkerPositionListener(SportRecordDetailsMapFragment target,Marker marker) {
    this.fragment=target;
    this.marker=marker;
  }
}

/*
 * Camera-change listener for the record map. Both of its callbacks are empty, so moving or zooming
 * the map runs no code here.
 */
package com.talmedex.bubuduoduo.view.fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

class MapCameraChangeListener implements AMap.OnCameraChangeListener {
  final SportRecordDetailsMapFragment fragment;

  @Override
  public void onCameraChange(CameraPosition position) {}

  @Override
  public void onCameraChangeFinish(CameraPosition position) {

  }

  MapCameraChangeListener(SportRecordDetailsMapFragment target){
    this.fragment=target;
  }
}

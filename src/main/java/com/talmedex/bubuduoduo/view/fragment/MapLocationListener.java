/*
 * Handles location fixes for the record-details map. On a successful fix it passes the location to
 * the map's callback, centres the camera there at zoom 16, and then stops and destroys the
 * location client, so one good fix ends locating. A failed fix is only logged.
 */
package com.talmedex.bubuduoduo.view.fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;

class MapLocationListener implements AMapLocationListener {
  final SportRecordDetailsMapFragment fragment;

  @Override
  public void onLocationChanged(AMapLocation location) {
    // Nothing happens if the map's callback is detached, which deactivate does by setting it to
    // null, or if the fix is null.
    if (fragment.locationChangedListener != null && location != null)
      if (location.getErrorCode() == 0) {
        fragment.locationChangedListener.onLocationChanged(location);
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        fragment.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0F));
        // This null check covers the case where deactivate, or an earlier fix, has already
        // destroyed the client.
        if (fragment.locationClient != null) {
          fragment.locationClient.stopLocation();
          fragment.locationClient.onDestroy();
          fragment.locationClient = null;
        }
      } else {
        // The client is not stopped on failure, so it keeps requesting fixes and a later one can
        // still succeed.
        LogUtils.e("定位失败  AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
      }
  }

  MapLocationListener(SportRecordDetailsMapFragment target) {
    this.fragment=target;
  }
}

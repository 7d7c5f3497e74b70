/*
 * Links the AMap location layer to the activity. Activation stores the map's listener and starts
 * location updates; deactivation drops the listener, then stops and destroys the location client.
 */
package com.talmedex.bubuduoduo.view;

import com.amap.api.maps.LocationSource;

class SportMapLocationSource implements LocationSource {
  final SportMapActivity activity;

  SportMapLocationSource(SportMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void activate(LocationSource.OnLocationChangedListener listener) {
    activity.locationChangedListener=listener;
    activity.startLocation();
  }

  @Override
  public void deactivate() {
    activity.locationChangedListener=null;
    if(activity.locationClient != null) {
      activity.locationClient.stopLocation();
      activity.locationClient.onDestroy();
    }
    // Cleared even when it was already null, so the field never keeps a destroyed client.
    activity.locationClient = null;
  }
}

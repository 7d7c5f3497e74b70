/*
 * Location source that the map activates and deactivates. It stores the map's callback on the
 * fragment and owns the lifecycle of the fragment's AMapLocationClient. activate creates and
 * starts a client only when none exists and sends its fixes to fragment.locationListener;
 * deactivate clears the callback and destroys the client. MapLocationListener uses the same fields
 * and may destroy the client after its first fix.
 */
package com.talmedex.bubuduoduo.view.fragment;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.LocationSource;

class MapLocationSource implements LocationSource {
  final SportRecordDetailsMapFragment fragment;

  @Override
  public void activate(LocationSource.OnLocationChangedListener listener) {
    fragment.locationChangedListener = listener;
    // A repeated activate call reuses the running client and only replaces the callback.
    if (fragment.locationClient == null) {
      fragment.locationClient = new AMapLocationClient(fragment.getActivity());
      fragment.locationClientOption = new AMapLocationClientOption();
      fragment.locationClient.setLocationListener(fragment.locationListener);
      fragment.locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      fragment.locationClientOption.setNeedAddress(true);
      // The interval is in milliseconds, so the client requests a fix every 5 seconds until it is
      // stopped.
      fragment.locationClientOption.setInterval(5000L);
      fragment.locationClient.setLocationOption(fragment.locationClientOption);
      fragment.locationClient.startLocation();
    }
  }

  @Override
  public void deactivate() {

    fragment.locationChangedListener = null;
    if (fragment.locationClient != null) {
      fragment.locationClient.stopLocation();
      fragment.locationClient.onDestroy();
    }
    // Set to null after destroying, so that a later activate builds a fresh client.
    fragment.locationClient = null;
  }

  MapLocationSource(SportRecordDetailsMapFragment target){
    this.fragment=target;
  }
}

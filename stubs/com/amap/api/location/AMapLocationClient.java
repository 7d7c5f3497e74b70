/* Stand-in for the AMap SDK's location client (stubs/): hands on to android.location.LocationManager's
   GPS provider and passes each fix on as an AMapLocation; a missing permission is reported as error 12. */
package com.amap.api.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener forward = location -> {
        if (listener != null) listener.onLocationChanged(new AMapLocation(location));
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        try {
            // This stub takes fixes only from the device's GPS provider, with no minimum distance;
            // the AMap SDK's client runs its own positioning.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0f, forward, Looper.getMainLooper());
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation(LocationManager.GPS_PROVIDER);
            failed.errorCode = 12;
            failed.errorInfo = "缺少定位权限";
            if (listener != null) listener.onLocationChanged(failed);
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(forward);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}

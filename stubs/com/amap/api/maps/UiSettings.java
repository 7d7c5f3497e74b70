/* Stand-in for the AMap SDK's UiSettings (stubs/): switches for the map's own controls, which this stand-in does not draw. */
package com.amap.api.maps;

public class UiSettings {
    boolean myLocationButton, zoomControls = true, compass, scaleControls;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }
}

/* Stand-in for the AMap SDK's Marker (stubs/): a placed icon; moving it redraws its map. */
package com.amap.api.maps.model;

public class Marker {
    private volatile LatLng position;
    public final BitmapDescriptor icon;
    private final Runnable onChange;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.icon = options.icon;
        this.onChange = onChange;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public LatLng getPosition() {
        return position;
    }
}

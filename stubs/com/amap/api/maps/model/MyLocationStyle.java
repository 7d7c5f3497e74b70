/* Stand-in for the AMap SDK's MyLocationStyle (stubs/): how the own-position dot is drawn. */
package com.amap.api.maps.model;

public class MyLocationStyle {
    public BitmapDescriptor icon;
    /**
     * Kept but never drawn here; the SDK draws the accuracy circle with these.
     */
    public int strokeColor;
    public int radiusFillColor;
    public float strokeWidth;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}

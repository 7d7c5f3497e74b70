/* Stand-in for the AMap SDK's TraceLocation (stubs/): one point of a track to correct. */
package com.amap.api.trace;

public class TraceLocation {
    private double latitude, longitude;
    private float speed, bearing;
    private long time;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

/*
 * In-memory run with its track as LatLng points, passed between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order of twelve values. Points
 * travel as LocationUtils strings and are parsed back, and null start or end points are written as
 * empty strings. Everything else is plain getters and setters.
 */
package com.talmedex.bubuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.talmedex.bubuduoduo.sport_motion.LocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A run as the screens show it: the track as points. Parcelled with the points as LocationUtils
 * strings. Distance in metres, duration in seconds, speed in km/h, distribution (pace) in minutes
 * per km, calorie in kcal.
 */
public class PathRecord implements Parcelable {
    private long id;
    private double distance;
    private long duration;
    /**
     * setPathline replaces this list itself, not its contents.
     */
    private List<LatLng> pathline = new ArrayList<>();
    private LatLng startpoint;
    private LatLng endpoint;
    private long startTime;
    private long endTime;
    private double calorie;
    private double speed;
    private double distribution;
    private String dateTag;

    public PathRecord() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A change on one side must be
     * made on the other too, or every later field is read from the wrong place.
     */
    protected PathRecord(Parcel in) {
        id = in.readLong();
        distance = in.readDouble();
        duration = in.readLong();
        pathline = LocationUtils.parseLatLngList(in.readString());
        // parseLatLng receives an empty string here whenever the point was null when it was
        // written.
        startpoint = LocationUtils.parseLatLng(in.readString());
        endpoint = LocationUtils.parseLatLng(in.readString());
        startTime = in.readLong();
        endTime = in.readLong();
        calorie = in.readDouble();
        speed = in.readDouble();
        distribution = in.readDouble();
        dateTag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeDouble(distance);
        dest.writeLong(duration);
        // The track is flattened into one string, so the Parcel carries no LatLng objects.
        dest.writeString(LocationUtils.formatLatLngList(pathline));
        // A null point is written as an empty string, so the reader always finds a string in this
        // slot.
        dest.writeString(startpoint == null ? "" : LocationUtils.formatLatLng(startpoint));
        dest.writeString(endpoint == null ? "" : LocationUtils.formatLatLng(endpoint));
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeDouble(calorie);
        dest.writeDouble(speed);
        dest.writeDouble(distribution);
        // dateTag is written as it is, null included; Parcel.writeString accepts null and
        // readString returns it.
        dest.writeString(dateTag);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android uses this to rebuild records from a Parcel and to make typed arrays of them.
     */
    public static final Creator<PathRecord> CREATOR = new Creator<PathRecord>() {
        @Override
        public PathRecord createFromParcel(Parcel in) {
            return new PathRecord(in);
        }

        @Override
        public PathRecord[] newArray(int size) {
            return new PathRecord[size];
        }
    };

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public double getDistance() { return distance; }
    public void setDistance(double distance) { this.distance = distance; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public List<LatLng> getPathline() { return pathline; }
    public void setPathline(List<LatLng> pathline) { this.pathline = pathline; }
    public LatLng getStartpoint() { return startpoint; }
    public void setStartpoint(LatLng startpoint) { this.startpoint = startpoint; }
    public LatLng getEndpoint() { return endpoint; }
    public void setEndpoint(LatLng endpoint) { this.endpoint = endpoint; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public double getCalorie() { return calorie; }
    public void setCalorie(double calorie) { this.calorie = calorie; }
    public double getSpeed() { return speed; }
    public void setSpeed(double speed) { this.speed = speed; }
    public double getDistribution() { return distribution; }
    public void setDistribution(double distribution) { this.distribution = distribution; }
    public String getDateTag() { return dateTag; }
    public void setDateTag(String dateTag) { this.dateTag = dateTag; }
}

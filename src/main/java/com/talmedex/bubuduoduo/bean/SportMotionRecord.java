/*
 * Flat form of a run as SportRecordSource stores it: one field per table column, with points kept
 * as text rather than LatLng objects. Some field names differ from the column names (stratPoint
 * goes to startpoint, mStartTime to starttime), so the source maps each field by hand.
 */
package com.talmedex.bubuduoduo.bean;

/**
 * One stored run. Points are kept as LocationUtils strings ("纬度,经度", a list joined by ";"),
 * distance in metres, duration in seconds, times in milliseconds, dateTag as yyyy-MM-dd.
 */
public class SportMotionRecord {
    private long id;
    /**
     * The owner of the run; every query in SportRecordRepository filters by it.
     */
    private int userId;
    private double distance;
    private long duration;
    private String pathLine;
    private String stratPoint;
    private String endPoint;
    /**
     * Epoch milliseconds. The table orders query results by this value, so runs are listed
     * earliest first.
     */
    private long mStartTime;
    private long mEndTime;
    private double calorie;
    private double speed;
    private double distribution;
    /**
     * queryByDate compares this as text, so a tag missing a leading zero on the month or day never
     * matches.
     */
    private String dateTag;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public double getDistance() { return distance; }
    public void setDistance(double distance) { this.distance = distance; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public String getPathLine() { return pathLine; }
    public void setPathLine(String pathLine) { this.pathLine = pathLine; }
    public String getStratPoint() { return stratPoint; }
    public void setStratPoint(String stratPoint) { this.stratPoint = stratPoint; }
    public String getEndPoint() { return endPoint; }
    public void setEndPoint(String endPoint) { this.endPoint = endPoint; }
    public long getmStartTime() { return mStartTime; }
    public void setmStartTime(long mStartTime) { this.mStartTime = mStartTime; }
    public long getmEndTime() { return mEndTime; }
    public void setmEndTime(long mEndTime) { this.mEndTime = mEndTime; }
    public double getCalorie() { return calorie; }
    public void setCalorie(double calorie) { this.calorie = calorie; }
    public double getSpeed() { return speed; }
    public void setSpeed(double speed) { this.speed = speed; }
    public double getDistribution() { return distribution; }
    public void setDistribution(double distribution) { this.distribution = distribution; }
    public String getDateTag() { return dateTag; }
    public void setDateTag(String dateTag) { this.dateTag = dateTag; }
}

/*
 * Carries one day's date string and step count through MMKV's parcelable storage. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, string then long, or a
 * stored record decodes wrongly. CREATOR is the factory that decoding uses to rebuild the object.
 */
package com.talmedex.bubuduoduo.lib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day's step count, stored in MMKV under its date ("yyyy-MM-dd", CalendarDateUtils.formatDate).
 */
public class TodayStepData implements Parcelable {

    private final String today;
    private final long step;

    public TodayStepData(String today, long step) {
        this.today = today;
        this.step = step;
    }

    /**
     * Reads the date first and then the count, matching writeToParcel.
     */
    protected TodayStepData(Parcel in) {
        today = in.readString();
        step = in.readLong();
    }

    public long getStep() {
        return step;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(today);
        dest.writeLong(step);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TodayStepData> CREATOR = new Creator<TodayStepData>() {
        @Override
        public TodayStepData createFromParcel(Parcel in) {
            return new TodayStepData(in);
        }

        @Override
        public TodayStepData[] newArray(int size) {
            return new TodayStepData[size];
        }
    };
}

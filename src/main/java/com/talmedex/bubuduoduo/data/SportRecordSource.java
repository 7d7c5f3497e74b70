/*
 * SQLite helper for the runs. It creates the single table on first open, inserts a
 * SportMotionRecord as one row, and reads rows matching a caller-given where clause back into
 * records. It opens the database through the application instance, so TSApplication.onCreate must
 * run first. onUpgrade does nothing, so a version bump would leave the old table unchanged.
 */
package com.talmedex.bubuduoduo.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talmedex.bubuduoduo.TSApplication;
import com.talmedex.bubuduoduo.bean.SportMotionRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The runs, in SQLite (table sport_record). Every value reaches the SQL as a parameter.
 */
public class SportRecordSource extends SQLiteOpenHelper {
    private static final String TABLE = "sport_record";

    public SportRecordSource() {
        // Database file sport_record.db at version 1 with the default cursor factory. The file is
        // opened only on the first getWritableDatabase or getReadableDatabase call.
        super(TSApplication.getInstance(), "sport_record.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is AUTOINCREMENT, so ids keep rising and are not reused after deletes; the other
        // columns mirror SportMotionRecord.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, userid INTEGER, distance REAL,"
                + " duration INTEGER, pathline TEXT, startpoint TEXT, endpoint TEXT, starttime INTEGER, endtime INTEGER,"
                + " calorie REAL, speed REAL, distribution REAL, datetag TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the record and returns its new id. */
    long insert(SportMotionRecord r) {
        // Each key must match a column name from onCreate exactly, or the insert fails.
        ContentValues v = new ContentValues();
        v.put("userid", r.getUserId());
        v.put("distance", r.getDistance());
        v.put("duration", r.getDuration());
        v.put("pathline", r.getPathLine());
        v.put("startpoint", r.getStratPoint());
        v.put("endpoint", r.getEndPoint());
        v.put("starttime", r.getmStartTime());
        v.put("endtime", r.getmEndTime());
        v.put("calorie", r.getCalorie());
        v.put("speed", r.getSpeed());
        v.put("distribution", r.getDistribution());
        v.put("datetag", r.getDateTag());
        // Returns the new row id, or -1 when SQLite rejects the row.
        return getWritableDatabase().insert(TABLE, null, v);
    }

    /** The records matching the where clause (with ? placeholders), oldest first. */
    List<SportMotionRecord> query(String where, String... args) {
        List<SportMotionRecord> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a column lookup throws. Rows come back in
        // ascending starttime order, and a null where clause would return every row.
        try (Cursor c = getReadableDatabase().query(TABLE, null, where, args, null, null, "starttime")) {
            while (c.moveToNext()) {
                SportMotionRecord r = new SportMotionRecord();
                // getColumnIndexOrThrow throws on a missing column instead of reading from index
                // -1.
                r.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                r.setUserId(c.getInt(c.getColumnIndexOrThrow("userid")));
                r.setDistance(c.getDouble(c.getColumnIndexOrThrow("distance")));
                r.setDuration(c.getLong(c.getColumnIndexOrThrow("duration")));
                r.setPathLine(c.getString(c.getColumnIndexOrThrow("pathline")));
                r.setStratPoint(c.getString(c.getColumnIndexOrThrow("startpoint")));
                r.setEndPoint(c.getString(c.getColumnIndexOrThrow("endpoint")));
                r.setmStartTime(c.getLong(c.getColumnIndexOrThrow("starttime")));
                r.setmEndTime(c.getLong(c.getColumnIndexOrThrow("endtime")));
                r.setCalorie(c.getDouble(c.getColumnIndexOrThrow("calorie")));
                r.setSpeed(c.getDouble(c.getColumnIndexOrThrow("speed")));
                r.setDistribution(c.getDouble(c.getColumnIndexOrThrow("distribution")));
                r.setDateTag(c.getString(c.getColumnIndexOrThrow("datetag")));
                list.add(r);
            }
        }
        return list;
    }
}

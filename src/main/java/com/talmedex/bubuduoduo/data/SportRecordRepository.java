package com.talmedex.bubuduoduo.data;

import com.talmedex.bubuduoduo.bean.SportMotionRecord;

import java.util.List;

/**
 * The user's runs: all of them, or those of one day (dateTag yyyy-MM-dd).
 */
public class SportRecordRepository {
    private final SportRecordSource source;

    public SportRecordRepository(SportRecordSource source) {
        this.source = source;
    }

    public long save(SportMotionRecord record) {
        return source.insert(record);
    }

    public List<SportMotionRecord> queryAll(int userId) {
        return source.query("userid = ?", String.valueOf(userId));
    }

    /** The same list as queryAll. */
    public List<SportMotionRecord> queryRecords(int userId) {
        return queryAll(userId);
    }

    public List<SportMotionRecord> queryByDate(int userId, String dateTag) {
        return source.query("userid = ? AND datetag = ?", String.valueOf(userId), dateTag);
    }

    public void release() {
        source.close();
    }
}

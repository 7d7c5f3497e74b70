/*
 * Robolectric test of SportRecordRepository over a SportRecordSource. It saves four records for
 * users 7 and 8 across two days, then checks queries by user and by user plus day. A date holding
 * a quote must match nothing.
 */
package com.talmedex.bubuduoduo.data;

import static org.junit.Assert.assertEquals;

import com.talmedex.bubuduoduo.bean.SportMotionRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SportRecordRepositoryTest {

    /**
     * Sets only the user id, date tag and distance; other fields keep their defaults.
     */
    private static void save(SportRecordRepository repository, int userId, String dateTag, double distance) {
        SportMotionRecord record = new SportMotionRecord();
        record.setUserId(userId);
        record.setDateTag(dateTag);
        record.setDistance(distance);
        repository.save(record);
    }

    @Test
    public void recordsAreFilteredByUserAndByDay() {
        SportRecordRepository repository = new SportRecordRepository(new SportRecordSource());
        save(repository, 7, "2026-12-15", 1000);
        save(repository, 7, "2026-12-16", 2000);
        save(repository, 7, "2026-12-16", 3000);
        save(repository, 8, "2026-12-16", 4000);

        // User 7 has three records; user 8's one record is excluded.
        assertEquals(3, repository.queryAll(7).size());
        assertEquals(3, repository.queryRecords(7).size());
        List<SportMotionRecord> day = repository.queryByDate(7, "2026-12-16");
        assertEquals(2, day.size());
        // Checks the distance sum, 2000+3000=5000, with a delta of 0, without depending on the row
        // order.
        assertEquals(5000, day.get(0).getDistance() + day.get(1).getDistance(), 0);
        assertEquals(1, repository.queryByDate(8, "2026-12-16").size());
        assertEquals(0, repository.queryByDate(8, "2026-12-15").size());
        // A quote in the value is data, not SQL.
        assertEquals(0, repository.queryByDate(7, "2026-12-16' OR '1'='1").size());
        repository.release();
    }
}

/*
 * Drives the History tab of MainActivity and the record-details screen through Robolectric. Runs
 * are saved with the real SportRecordRepository, and steps are written to MMKV, either before or
 * after the tab opens; calendar cells are then found by their text and clicked as a user would.
 * The details tests take the Intent that a list row starts, build SportRecordDetailsActivity from
 * it, and read the map, figures and speed pages by view id. Most waits advance the main looper 100
 * ms through idle, while the replay test polls a private marker field in longer steps.
 */
package com.talmedex.bubuduoduo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.SPUtils;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.MainActivity;
import com.talmedex.bubuduoduo.bean.SportMotionRecord;
import com.talmedex.bubuduoduo.data.SportRecordRepository;
import com.talmedex.bubuduoduo.data.SportRecordSource;
import com.talmedex.bubuduoduo.lib.TodayStepData;
import com.talmedex.bubuduoduo.sport_motion.LocationUtils;
import com.talmedex.bubuduoduo.sport_motion.PathSmoother;
import com.talmedex.bubuduoduo.util.CalendarDateUtils;
import com.talmedex.bubuduoduo.view.fragment.SportRecordDetailsFragment;
import com.talmedex.bubuduoduo.view.fragment.SportRecordDetailsMapFragment;
import com.talmedex.bubuduoduo.view.fragment.SportRecordDetailsSpeedFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The history calendar and a record's details. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Every test works in the current month; Calendar months are zero-based, hence the +1 so that
     * month runs from 1 to 12.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);
    private final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

    @Before
    public void setUp() {
        SPUtils.getInstance().clear(); // SPUtils outlives each test's application: start signed out
    }

    /** A zigzag the smoother keeps every point of (each moved by the filter). */
    private static List<LatLng> track() {
        List<LatLng> path = new ArrayList<>();
        // Latitude climbs 0.00004 per point while longitude switches between two values 0.0001
        // apart on odd and even indices.
        for (int i = 0; i < 8; i++) path.add(new LatLng(39.9 + i * 0.00004, 116.4 + (i % 2) * 0.0001));
        return path;
    }

    /** A 2.5 km run of 15 min starting at 14:05 on the given day of this month, for user "0". */
    private static void saveRun(int year, int month, int day) {
        List<LatLng> path = track();
        SportMotionRecord record = new SportMotionRecord();
        record.setUserId(0);
        record.setDistance(2500);
        record.setDuration(900);
        record.setPathLine(LocationUtils.formatLatLngList(path));
        record.setStratPoint(LocationUtils.formatLatLng(path.get(0)));
        record.setEndPoint(LocationUtils.formatLatLng(path.get(path.size() - 1)));
        // The month argument is 1-based, so it is lowered by one for GregorianCalendar.
        long start = new GregorianCalendar(year, month - 1, day, 14, 5).getTimeInMillis();
        record.setmStartTime(start);
        // The end lies 900 000 ms after the start, the same 900 s stored as the duration and shown
        // as 00:15:00.
        record.setmEndTime(start + 900_000);
        record.setCalorie(150);
        record.setSpeed(10);
        record.setDistribution(6);
        // The tag uses the same CalendarDateUtils.formatDate form that the walking test uses as
        // its MMKV key.
        record.setDateTag(CalendarDateUtils.formatDate(year, month, day));
        SportRecordRepository repository = new SportRecordRepository(new SportRecordSource());
        // Each save uses its own repository and releases it right after.
        repository.save(record);
        repository.release();
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms, so posts delayed within that window run as
        // well as the pending ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** MainActivity on its History tab. */
    private static HistoryFragment openHistory(FragmentActivity main) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        // After clicking the third child of the tab bar, the attached fragments are searched, and
        // the test fails if no HistoryFragment is found.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryFragment) return (HistoryFragment) f;
        }
        throw new AssertionError("no History tab");
    }

    /**
     * Searches the view tree depth-first for a TextView whose whole text equals the given string,
     * returning the first match or null.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks a day of the shown month as a user does; a day with a record carries the mark "记". */
    private static void pick(HistoryFragment history, int day, boolean marked) {
        // A marked cell reads as the day, a newline, then the mark, so looking up the plain number
        // never finds a marked day, and the reverse holds too.
        TextView cell = find(history.mCalendarView, marked ? day + "\n记" : String.valueOf(day));
        assertNotNull("day " + day + (marked ? " marked" : " unmarked"), cell);
        cell.performClick();
        idle();
    }

    /**
     * Position indexes the RecyclerView's attached children, so the row must already be laid out.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Returns the first fragment of the requested type held by the activity's fragment manager, or
     * fails the test.
     */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String text(Fragment page, int id) {
        // The page's view must already have been created, or getView is null.
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void marksRunDaysListsPickedDayAndOpensItsDetails() {
        // Runs on days 1 and 2 should both carry the mark, while day 3 stays plain.
        saveRun(year, month, 1);
        saveRun(year, month, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HistoryFragment history = openHistory(main);
        assertNotNull(find(history.mCalendarView, "2\n记"));
        assertNotNull(find(history.mCalendarView, "3"));

        pick(history, 1, true);
        assertEquals("跑步成绩：", history.run_title_tv.getText().toString());
        assertEquals(1, history.mRecyclerView.getChildCount());
        // The 2500 m distance is shown in kilometres with two decimals.
        assertEquals("2.50 公里", text(history.mRecyclerView, 0, R.id.tv_sport_value));

        history.mRecyclerView.getChildAt(0).performClick();
        // Clicking the row starts the details screen, and the test builds it from that very
        // intent, so the record is passed as it is in the app.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SportRecordDetailsActivity.class.getName(), intent.getComponent().getClassName());
        SportRecordDetailsActivity details = Robolectric.buildActivity(SportRecordDetailsActivity.class, intent).setup().get();
        idle();

        Fragment map = page(details, SportRecordDetailsMapFragment.class);
        // The map page shows 2.50 km, the 900 s as hh:mm:ss, the day as month and day, and the
        // 14:05 start time.
        assertEquals("2.50", text(map, R.id.tvDistance));
        assertEquals("00:15:00", text(map, R.id.tvDuration));
        assertEquals(month + "月1日", text(map, R.id.tvDate));
        assertEquals("14:05", text(map, R.id.tvTime));
        Fragment figures = page(details, SportRecordDetailsFragment.class);
        assertEquals("2.50", text(figures, R.id.tvDistance));
        // A speed of 10, a distribution of 6 and 150 calories are each shown with two decimals.
        assertEquals("10.00", text(figures, R.id.tvSpeed));
        assertEquals("6.00", text(figures, R.id.tvDistribution));
        assertEquals("150.00", text(figures, R.id.tvCalorie));
        assertEquals("6.00", text(page(details, SportRecordDetailsSpeedFragment.class), R.id.tvDistribution));

        ((ViewGroup) ((ViewGroup) details.findViewById(R.id.commonTabLayout)).getChildAt(0)).getChildAt(2).performClick(); // row of tabs
        // Clicking the third tab in the row moves the pager to item 2.
        assertEquals(2, details.mViewPager.getCurrentItem());
    }

    @Test
    public void emptyDaySaysSoAndTodayReturns() {
        saveRun(year, month, 1);
        HistoryFragment history = openHistory(Robolectric.buildActivity(MainActivity.class).setup().get());
        pick(history, 1, true);
        // Day 3 has no run, so the title gets the no-result suffix and the list empties.
        pick(history, 3, false);
        assertEquals("跑步成绩：当天没有跑步成绩", history.run_title_tv.getText().toString());
        assertEquals(0, history.mRecyclerView.getChildCount());

        // The current-day button brings the calendar back to today.
        history.getView().findViewById(R.id.fl_current).performClick();
        idle();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(month + "月" + today + "日", history.mTextMonthDay.getText().toString());
        // The saved run lists for today only when today is the 1st.
        assertEquals(today == 1 ? 1 : 0, history.mRecyclerView.getChildCount());
    }

    @Test
    public void listsWalkingResultOfThePickedDay() {
        String day2 = CalendarDateUtils.formatDate(year, month, 2);
        HistoryFragment history = openHistory(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The step record is written after the tab opens, keyed by the day string, and picking the
        // day then shows it.
        MMKV.defaultMMKV().encode(day2, new TodayStepData(day2, 5000));

        // Day 2 is unmarked here because only runs carry the mark.
        pick(history, 2, false);
        assertEquals("行走成绩：", history.walk_title_tv.getText().toString());
        assertEquals("5000 步", text(history.mWalkRecyclerView, 0, R.id.tv_sport_value));

        pick(history, 3, false);
        assertEquals("行走成绩：当天没有行走成绩", history.walk_title_tv.getText().toString());
        assertEquals(0, history.mWalkRecyclerView.getChildCount());
    }

    @Test
    public void savedRunReachesTheHistoryTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HistoryFragment history = openHistory(main);
        // Before any save, day 2 is plain.
        assertNull(find(history.mCalendarView, "2\n记"));

        saveRun(year, month, 2);
        // Reporting request code 18 with RESULT_OK to RunFragment is what makes the History
        // calendar mark the new day.
        page(main, RunFragment.class).onActivityResult(18, Activity.RESULT_OK, null);
        idle();
        assertNotNull(find(history.mCalendarView, "2\n记"));
    }

    @Test
    public void replayMarkerMovesAlongTheSmoothedTrack() throws Exception {
        saveRun(year, month, 1);
        HistoryFragment history = openHistory(Robolectric.buildActivity(MainActivity.class).setup().get());
        pick(history, 1, true);
        history.mRecyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(history.getActivity()).getNextStartedActivity();
        SportRecordDetailsActivity details = Robolectric.buildActivity(SportRecordDetailsActivity.class, intent).setup().get();
        SportRecordDetailsMapFragment map = page(details, SportRecordDetailsMapFragment.class);
        PathSmoother smoother = new PathSmoother();
        // The map page is expected to replay the track as four smoothing passes would give it.
        smoother.setSmoothPasses(4);
        List<LatLng> expected = smoother.processPath(track());
        // The check ensures that the expected sequence holds more than just the two ends.
        assertTrue(expected.size() >= 3);

        // walkMarker is private, so it is read by reflection on every pass.
        Field field = SportRecordDetailsMapFragment.class.getDeclaredField("walkMarker");
        field.setAccessible(true);
        List<String> seen = new ArrayList<>();
        // The wall-clock budget is 400 ms per expected point plus 5 s of slack.
        long end = System.currentTimeMillis() + 400L * expected.size() + 5000;
        while (seen.size() < expected.size() && System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 600 ms, and the short real sleep lets other threads
            // post their next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Marker marker = (Marker) field.get(map);
            String at = marker == null ? null : LocationUtils.formatLatLng(marker.getPosition());
            // A position is appended only when it differs from the last one seen, so a marker that
            // stays put across passes is counted once.
            if (at != null && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(at))) seen.add(at);
            Thread.sleep(20);
        }
        // First the start (drawn there), then each smoothed point in turn.
        assertEquals(LocationUtils.formatLatLngList(expected), String.join(";", seen));
        details.finish();
    }
}

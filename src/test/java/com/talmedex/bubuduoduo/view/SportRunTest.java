/*
 * Covers a run end to end under Robolectric: the Run tab starting SportMapActivity, GPS fixes fed
 * through the shadow LocationManager, pausing and stopping, saving through SportRecordRepository,
 * the result screen and the Run tab totals. Time moves only by idling the main looper, which also
 * advances SystemClock, so the countdown, the chronometer and the speeds follow the idled seconds.
 * The lat field holds the next fix's latitude and grows after each fix, so the fixes in one test
 * form a straight northward track. Before each test, setUp clears SPUtils and grants fine
 * location.
 */
package com.talmedex.bubuduoduo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;


import com.blankj.utilcode.util.SPUtils;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.MainActivity;
import com.talmedex.bubuduoduo.bean.SportMotionRecord;
import com.talmedex.bubuduoduo.data.SportRecordRepository;
import com.talmedex.bubuduoduo.data.SportRecordSource;
import com.talmedex.bubuduoduo.util.CalendarDateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The Run tab opens the map screen, a recorded run is saved, shown and counted. */
@RunWith(RobolectricTestRunner.class)
public class SportRunTest {
    private Application app;
    /**
     * Back at 39.9 in each test, since JUnit makes a new instance for every test method.
     */
    private double lat = 39.9;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().clear(); // SPUtils outlives each test's application: start signed out
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void idle(long seconds) {
        // Runs due main-looper tasks while moving the clock forward by the given seconds; 0 runs
        // only what is already due.
        ShadowLooper.idleMainLooper(seconds * 1000, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** One GPS fix about 55.6 m north of the last one, fed through the device's location provider. */
    private void fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(116.4);
        // Both wall-clock time and elapsed realtime are set to now, so the fix reads as current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Delivers the fix on the main looper before lat moves on.
        idle(0);
        // 0.0005° of latitude is about 0.0005 × 111,200 m ≈ 55.6 m, and longitude stays 116.4, so
        // each stretch runs due north.
        lat += 0.0005;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the map screen and lets the 3-2-1 countdown run out. */
    private SportMapActivity startRun(Intent intent) {
        SportMapActivity map = Robolectric.buildActivity(SportMapActivity.class, intent).setup().get();
        // Right after setup the countdown shows 3; three idled seconds run it out and start the
        // run.
        assertEquals("3", map.tvNumberAnim.getText().toString());
        idle(3);
        assertTrue(map.isSporting);
        return map;
    }

    /** A click; idling lets ButterKnife's debouncing accept the next one. */
    private static void tap(android.view.View view) {
        view.performClick();
        idle(0);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(0);
    }

    private static List<SportMotionRecord> records() {
        // Builds a new repository on each call instead of keeping one across the test.
        return new SportRecordRepository(new SportRecordSource()).queryRecords(0);
    }

    @Test
    public void aRunRecordedFromTheRunTabIsSavedShownAndCounted() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        idle(0);
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        idle(0);
        assertEquals("0.00", text(main, R.id.tv_sport_mile));
        assertEquals("0", text(main, R.id.tv_sport_count));
        assertEquals("0.00", text(main, R.id.tv_sport_time));

        main.findViewById(R.id.btStart).performClick();
        // Started for a result; the result is handed back to MainActivity near the end of the
        // test.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SportMapActivity.class.getName(), started.getComponent().getClassName());

        SportMapActivity map = startRun(started);
        // Four fixes 20 s apart along a street: three stretches of about 55.6 m in one minute.
        for (int i = 0; i < 4; i++) {
            // No wait before the first fix, so the four fixes span 3 × 20 s = 60 s.
            if (i > 0) idle(20);
            fix();
        }
        // 3 × 55.6 m ≈ 166.8 m, shown in kilometres to two places as 0.17.
        assertEquals("0.17", map.tvMileage.getText().toString());
        double speed = Double.parseDouble(map.tvSpeed.getText().toString());
        // 166.8 m in 60 s is 0.1668 km a minute, about 10.0 km/h; the range allows for rounding in
        // the distance.
        assertTrue("km/h " + speed, speed > 9.5 && speed < 10.5);

        // Pausing with tv1 and then stopping with tv3 ends the run and saves it.
        tap(map.tv1);
        idle(1);
        tap(map.tv3);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        List<SportMotionRecord> saved = records();
        assertEquals(1, saved.size());
        // Distance is saved in metres and duration in seconds; the second idled between pause and
        // stop is not counted.
        assertEquals(166.8, saved.get(0).getDistance(), 1.0);
        assertEquals(60, saved.get(0).getDuration());
        assertEquals(CalendarDateUtils.formatDate(System.currentTimeMillis()), saved.get(0).getDateTag());

        // Besides returning RESULT_OK, the map screen starts the result screen itself.
        Intent resultIntent = shadowOf(map).getNextStartedActivity();
        SportResultActivity result = Robolectric.buildActivity(SportResultActivity.class, resultIntent).setup().get();
        idle(0);
        assertEquals("0.17", text(result, R.id.tvDistancet));
        assertEquals("00:01:00", text(result, R.id.tvDuration));
        tap(result.findViewById(R.id.ll_share));
        Intent chooser = shadowOf(result).getNextStartedActivity();
        // The chooser wraps the share intent, which must carry an EXTRA_STREAM.
        assertNotNull(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        result.findViewById(R.id.tvResult).performClick();
        assertTrue(result.isFinishing());

        // Delivered with receiveResult; afterwards the run tab shows one run of 0.17, and
        // tv_sport_time goes from 0.00 to 1.00 for the one-minute run.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        idle(0);
        assertEquals("0.17", text(main, R.id.tv_sport_mile));
        assertEquals("1", text(main, R.id.tv_sport_count));
        assertEquals("1.00", text(main, R.id.tv_sport_time));
    }

    @Test
    public void leavingEarlyOrARunWithoutDistanceAsksAndClosesWithoutSaving() {
        // No fixes are sent, so this run has no distance.
        SportMapActivity map = startRun(new Intent(app, SportMapActivity.class));

        // Back during a run asks first, and cancelling keeps the run going.
        map.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, R.id.btnCancel);
        assertFalse(map.isFinishing());

        tap(map.tv1);
        idle(1);
        // Stopping a run without distance also asks; confirming closes with RESULT_CANCELED,
        // starts no result screen and saves nothing.
        tap(map.tv3);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, R.id.btnOk);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(map).getResultCode());
        assertNull(shadowOf(map).getNextStartedActivity());
        assertTrue(records().isEmpty());
    }

    @Test
    public void whilePausedTheChronometerAndDistanceStandStill() {
        SportMapActivity map = startRun(new Intent(app, SportMapActivity.class));
        // Two fixes 10 s apart give one 55.6 m stretch, shown as 0.06.
        fix();
        idle(10);
        fix();
        idle(5);
        // The chronometer's reading at the moment of pausing.
        long shown = SystemClock.elapsedRealtime() - map.cmPasstime.getBase();
        tap(map.tv1);
        assertEquals("0.06", map.tvMileage.getText().toString());

        // A fix between two 30 s waits while paused; neither that time nor that stretch may count.
        idle(30);
        fix();
        idle(30);
        assertEquals("0.06", map.tvMileage.getText().toString());

        // Not tap(): the time is read right after the click, before idling moves the clock.
        map.tv2.performClick();
        long resumed = SystemClock.elapsedRealtime();
        // The chronometer (it shows now - base) goes on from where the pause stopped it (starting
        // the button animations may take a frame).
        assertEquals(shown, resumed - map.cmPasstime.getBase(), 50);
        // The total is 55.6 m before the pause plus 55.6 m between the two fixes after it, 111.2
        // m; any stretch reaching back to before the pause would push it to 0.17.
        idle(10);
        fix();
        idle(10);
        fix();
        // Only the stretch run after continuing counts, not the way walked while paused.
        assertEquals("0.11", map.tvMileage.getText().toString());

        // paused − resumed is the time run after continuing; added to shown, it gives the expected
        // duration to within 1 s.
        long paused = SystemClock.elapsedRealtime();
        tap(map.tv1);
        idle(1);
        tap(map.tv3);
        // The saved duration leaves the pause out.
        assertEquals((shown + paused - resumed) / 1000.0, records().get(0).getDuration(), 1);
    }
}

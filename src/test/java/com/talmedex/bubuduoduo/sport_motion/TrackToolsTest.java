/*
 * Exercises the track helpers end to end: LocationUtils turns location fixes into a stored string
 * and back into LatLng points, RouteReplayer feeds those points to a listener, and PathSmoother
 * filters synthetic east-running lines. The replay test runs the replayer on a worker thread and
 * then drains the Robolectric main looper, and the listener's calls show up only after that drain.
 * The fix and line helpers build inputs with known numbers so each expected size or string can be
 * checked by hand.
 */
package com.talmedex.bubuduoduo.sport_motion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackToolsTest {

    /**
     * Speed 2.5 and bearing 90 are fixed so that the last two fields of each formatted entry are
     * predictable.
     */
    private static AMapLocation fix(double lat, double lng, long time) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(time);
        location.setSpeed(2.5f);
        location.setBearing(90f);
        return location;
    }

    /** Points 1 m apart heading east, with the one at index spike pushed about 55 m north. */
    private static List<LatLng> line(int count, int spike) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // A spike index of -1, or any index outside 0..count-1, matches no point and gives a
            // straight line.
            points.add(new LatLng(39.9 + (i == spike ? 0.0005 : 0), 116.4 + i * 0.0000117));
        }
        return points;
    }

    @Test
    public void recordedTrackSurvivesStorageAndReplays() throws Exception {
        // Each fix is written as lat,lng,provider,time,speed,bearing, with ';' between fixes.
        String stored = LocationUtils.formatLocationList(Arrays.asList(fix(39.9, 116.4, 1000L), fix(39.91, 116.41, 2000L)));
        assertEquals("39.9,116.4,gps,1000,2.5,90.0;39.91,116.41,gps,2000,2.5,90.0", stored);
        // Parsing the string and converting it keeps only latitude and longitude for the replay.
        List<LatLng> path = LocationUtils.toLatLngList(LocationUtils.parseLocationList(stored));

        List<String> replayed = new ArrayList<>();
        // The listener appends each point as "lat,lng" and then "end", so the final string shows
        // both the order and the completion.
        RouteReplayer replayer = new RouteReplayer(path, 0, new RouteReplayer.ReplayListener() {
            public void onPoint(LatLng latLng) { replayed.add(LocationUtils.formatLatLng(latLng)); }
            public void onFinished() { replayed.add("end"); }
        });
        Thread thread = new Thread(replayer);
        thread.start();
        thread.join();
        // The worker thread has ended but nothing has reached the listener yet, so the callbacks
        // are delivered through the main looper.
        assertTrue(replayed.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[39.9,116.4, 39.91,116.41, end]", replayed.toString());
    }

    @Test
    public void parsingRejectsBadInput() {
        // A three-field string gives null rather than a point.
        assertNull(LocationUtils.parseLatLng("39.9,116.4,5"));
        assertEquals("39.9,116.4", LocationUtils.formatLatLng(LocationUtils.parseLatLng("39.9,116.4")));
        // Of the four segments, the empty one and the three-field one are dropped, which leaves
        // two points.
        assertEquals(2, LocationUtils.parseLatLngList("39.9,116.4;;1,2,3;40.0,116.5").size());
        // A bare lat,lng string still parses as a location, with the provider defaulting to gps.
        assertEquals("gps", LocationUtils.parseLocation("39.9,116.4").getProvider());
        // Only one of the two entries survives; they share the same position.
        assertEquals(1, LocationUtils.parseLocationList("39.9,116.4,gps,1000;39.9,116.4").size());
        // 3725 s is 1 h with 125 s left over, which is 2 min and 5 s, padded to two digits each.
        assertEquals("01:02:05", LocationUtils.formatDuration(3725));
        // Non-numeric coordinates throw NumberFormatException instead of giving null.
        try {
            LocationUtils.parseLatLng("north,east");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void smootherDropsSpikesAndThinsStraightRuns() {
        PathSmoother smoother = new PathSmoother();
        // With the spike at index 3 of six points, the outlier about 55 m away is removed, and the
        // old index 4 shifts down to index 3 at the base latitude.
        List<LatLng> kept = smoother.removeFarPoints(line(6, 3));
        assertEquals(5, kept.size());
        assertEquals(39.9, kept.get(3).latitude, 0);
        // Six collinear points 1 m apart thin down to two, while three points with a 55 m bend in
        // the middle keep all three.
        assertEquals(2, smoother.removeClosePoints(line(6, -1)).size());
        assertEquals(3, smoother.removeClosePoints(line(3, 1)).size());
        // Eight straight points reduce to two, while null or a two-point input gives an empty
        // list.
        assertEquals(2, smoother.processPath(line(8, -1)).size());
        assertTrue(smoother.processPath(null).isEmpty());
        assertTrue(smoother.processPath(line(2, -1)).isEmpty());
    }
}

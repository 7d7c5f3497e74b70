/*
 * Drives SplashActivity under Robolectric in three launch cases: the ad-switch server answering
 * off, the server stopped, and the server answering on with a permission then denied. Each test
 * builds the activity and pumps the main looper with waitFor until the asynchronous HTTP answer
 * has been acted on. It then checks what the shadow activity recorded: the next started intent,
 * the last permission request and whether the activity is finishing. The ad flag in AppPrefs is
 * checked after the answer, and tearDown stops the server after every test.
 */
package com.talmedex.bubuduoduo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.talmedex.bubuduoduo.AppPrefs;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The two permissions the splash is expected to request; the tests pass them back in this
     * order, paired index by index with the grant results.
     */
    private static final String[] PERMISSIONS =
            {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    @After
    public void tearDown() {
        // JUnit runs this after every test, including a failed one, so a server started in one
        // test never carries over into the next.
        StandInServer.stop();
    }

    /** Idles the main looper until the HTTP answer has been handled (the request runs on OkHttp's thread). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 20 ms, about 10 s in all, sleeping on the real clock so the
        // HTTP thread can deliver, then idling so the callbacks it posted run on the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition that became true on the last pass still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void switchFalseOpensMainAtOnce() throws Exception {
        StandInServer.start();
        StandInServer.setAdSwitch(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        // Finishing marks the answer as handled, so the started intent is read only after it.
        waitFor(splash::isFinishing);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Null means no permission request was made at all on the off path.
        assertNull(shadow.getLastRequestedPermission());
        // The off answer is also persisted, as a false ad flag.
        assertFalse(AppPrefs.PrefKeys.isAdEnabled());
    }

    /** Issue 2: launched as Android launches the app, with the ad-switch server down. */
    @Test
    public void failedRequestAsksPermissionsThenOpensMainAfterTwoSeconds() throws Exception {
        // Stopped before the activity is built, so the switch request fails.
        StandInServer.stop();
        Application app = RuntimeEnvironment.getApplication();
        // Builds from the manifest's launcher intent, which also checks that SplashActivity is the
        // declared launch entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        waitFor(() -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The splash asks with request code 1024; the same code is passed back below.
        assertEquals(1024, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        // After a failed request the ad flag reads true, unlike the off answer in the first test.
        assertTrue(AppPrefs.PrefKeys.isAdEnabled());
        shadow.clearNextStartedActivities(); // the permission dialog

        // Granted in the shadow application first, so permission checks made while handling the
        // result see both as held.
        shadowOf(app).grantPermissions(PERMISSIONS);
        splash.onRequestPermissionsResult(1024, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The splash ad answers "no ad"; the splash still stays for its 2 s minimum (timed on the real clock, so the
        // check after it leaves a margin).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Checking at 1.5 s and then at 2.5 s brackets the 2 s minimum with half a second on each
        // side.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Opens MainActivity from the intent the splash started and checks its first screen: four
        // titled tabs, a four-page pager on page 0, and the walk start button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(4, tabs.getChildCount());
        String[] titles = {"计步", "跑步", "历史", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        ViewPager pager = main.findViewById(R.id.main_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(main.findViewById(R.id.begin_walk_btn));
    }

    @Test
    public void deniedPermissionShowsToastOpensSettingsAndFinishes() throws Exception {
        StandInServer.start();
        // Switch on, so the splash goes on to ask for permissions.
        StandInServer.setAdSwitch(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        waitFor(() -> shadow.getLastRequestedPermission() != null);
        // One denied permission out of two is enough to take the settings path.
        splash.onRequestPermissionsResult(1024, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadow.getNextStartedActivity();
        // The settings intent opens this app's own details page through a package: URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }
}

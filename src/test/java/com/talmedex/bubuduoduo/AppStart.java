/*
 * next() polls until the splash screen starts another activity, then builds that activity from the
 * same Intent. The test switches the main pager through its four tabs, idling one second of looper
 * time on each, and shot() draws the decor view into a bitmap. Native graphics and the qualifiers
 * fix the screen at 360×640 dp at xhdpi, i.e. 720×1280 px, so the captures render at that size.
 */
package com.talmedex.bubuduoduo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.talmedex.bubuduoduo.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * Starts the app as a user would (README: `mvn -B test -Dtest=AppStart`): the stand-in servers come up, SplashActivity is
 * launched, and every screen it reaches is saved as a PNG under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * A relative path, resolved against the test's working directory.
     */
    private final File dir = new File("target/screenshots");

    @Test
    public void start() throws Exception {
        StandInServer.start();
        // mkdirs also succeeds quietly when the directory already exists.
        dir.mkdirs();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        shot(splash.get(), "1-splash");
        Activity main = next(splash.get());
        ViewGroup pager = main.findViewById(R.id.main_vp);
        String[] tabs = {"2-walk", "3-run", "4-history", "5-my"};
        // Tab i is pager page i; the file names continue the numbering after 1-splash.
        for (int i = 0; i < tabs.length; i++) {
            ((androidx.viewpager.widget.ViewPager) pager).setCurrentItem(i, false);
            // One simulated second lets delayed posts and page content settle before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            shot(main, tabs[i]);
        }
    }

    /**
     * Tries up to 100 times, each sleeping 50 ms and advancing the looper clock 100 ms (up to 10 s
     * simulated), so a delayed start can fire. Throws AssertionError if nothing was started.
     */
    private Activity next(Activity from) throws Exception {
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                // asSubclass throws ClassCastException if the started component is not an
                // Activity.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("no activity started from " + from);
    }

    private void shot(Activity activity, String name) throws Exception {
        // Runs pending layout before reading the decor view's size.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

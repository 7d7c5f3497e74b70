/*
 * Robolectric tests of GlideModuleStrategy loading from a file path, a content Uri and a resource.
 * shown() loads into a fresh ImageView with a 40×40 override and circle crop, then waits for a
 * drawable. A separate run checks the asBitmap callback for both success and a missing file. await
 * polls while idling the main looper, and Glide is torn down after each test so its singleton does
 * not carry over.
 */
package com.talmedex.bjlib.picture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.talmedex.bjlib.picture.callback.ResultCallback;
import com.talmedex.bjlib.picture.strategy.GlideModuleStrategy;
import com.talmedex.bjlib.picture.strategy.ImageRequestBuilder;
import com.talmedex.bubuduoduo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class GlideModuleStrategyTest {
    // JUnit makes a new instance per test, so each test gets its own activity.
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private Object result;
    // Success stores the object itself and failure stores a String starting "error ", so the type
    // of result tells the outcome.
    private final ResultCallback callback = new ResultCallback() {
        public boolean onResult(Object r) { result = r; return false; }
        public void onError(String message) { result = "error " + message; }
    };

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    // Polls up to 500 times, 10 ms apart (about 5 s), then asserts that the load finished.
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("load did not finish", done.getAsBoolean());
    }

    private Bitmap shown(ImageRequestBuilder request) throws InterruptedException {
        ImageView view = new ImageView(activity);
        // The override and circleCrop set the output size, so any source comes out 40 by 40.
        request.overrideSize(40, 40).circleCrop().into(view);
        await(() -> view.getDrawable() != null);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void pathUriAndResourceLoadWithTheOptionsAndFailuresReportAnError() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes an 80×60 PNG made with ImageIO into the app files dir, giving the path load a
        // real file.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", bytes);
        File png = new File(activity.getFilesDir(), "photo.png");
        Files.write(png.toPath(), bytes.toByteArray());
        Uri uri = Uri.parse("content://com.talmedex.test/photo.png");
        // Registers the same bytes for the content Uri, so the resolver serves the same image.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(bytes.toByteArray()));

        Bitmap fromPath = shown(new GlideModuleStrategy(activity).load(png.getPath()));
        // The 80×60 source is reduced to 40×40 by the override and crop.
        assertEquals(40, fromPath.getWidth());
        assertEquals(40, fromPath.getHeight());
        assertEquals(40, shown(new GlideModuleStrategy(activity).loadUri(uri)).getHeight());
        assertEquals(40, shown(new GlideModuleStrategy(activity).loadResource(R.mipmap.bubuduoduo_logo)).getWidth());

        // Without an override, asBitmap hands back the full 80-pixel-wide image.
        new GlideModuleStrategy(activity).load(png.getPath()).asBitmap(callback);
        await(() -> result != null);
        assertEquals(80, ((Bitmap) result).getWidth());

        // Cleared so the next await waits for the new outcome and not the previous bitmap.
        result = null;
        // A path with no file must end in onError, which stores the "error " text.
        new GlideModuleStrategy(activity).load(png.getParent() + "/missing.png").asBitmap(callback);
        await(() -> result != null);
        assertTrue(result.toString().startsWith("error "));
    }
}

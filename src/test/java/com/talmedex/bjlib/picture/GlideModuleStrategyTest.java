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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GlideModuleStrategyTest {
    private FragmentActivity activity;
    private File png;
    private Object result;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        png = new File(activity.getFilesDir(), "photo.png");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", png);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("load did not finish", done.getAsBoolean());
    }

    private Bitmap shown(ImageRequestBuilder request) throws InterruptedException {
        ImageView view = new ImageView(activity);
        request.overrideSize(40, 40).circleCrop().into(view);
        await(() -> view.getDrawable() != null);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private ResultCallback<Object> callback() {
        return new ResultCallback<Object>() {
            public boolean onResult(Object r) { result = r; return false; }
            public void onError(String message) { result = "error " + message; }
        };
    }

    @Test
    public void pathUriAndResourceShowInAViewWithTheOptions() throws Exception {
        Bitmap fromPath = shown(new GlideModuleStrategy(activity).load(png.getAbsolutePath()));
        assertEquals(40, fromPath.getWidth());
        assertEquals(40, fromPath.getHeight());

        Uri uri = Uri.parse("content://com.talmedex.test/photo.png");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(png);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(40, shown(new GlideModuleStrategy(activity).loadUri(uri)).getHeight());
        assertEquals(40, shown(new GlideModuleStrategy(activity).loadResource(R.mipmap.bubuduoduo_logo)).getWidth());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bitmapReachesTheCallbackAndFailuresReportAnError() throws Exception {
        new GlideModuleStrategy(activity).load(png.getAbsolutePath()).asBitmap((ResultCallback) callback());
        await(() -> result != null);
        assertEquals(80, ((Bitmap) result).getWidth());

        result = null;
        new GlideModuleStrategy(activity).load(new File(png.getParent(), "missing.png").getPath())
                .asBitmap((ResultCallback) callback());
        await(() -> result != null);
        assertTrue(result.toString().startsWith("error "));
    }
}

/*
 * Checks the CommonUtils singleton against a Robolectric activity: copying to the clipboard,
 * opening links with an ACTION_VIEW intent, capturing a laid-out view group into a Bitmap, and the
 * plain helpers for phone numbers, dates and cache size. Each result is read back through
 * Robolectric shadows (the next started activity, the latest toast, the clipboard) or through the
 * app's cache directory. The scrolled-capture test switches to native graphics so that pixel
 * colours can be read.
 */
package com.talmedex.bubuduoduo.util;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private final CommonUtils utils = CommonUtils.INSTANCE;
    /**
     * A fully set-up Activity gives the helpers a real Context, system services and a cache
     * directory.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void deviceCallsWorkOnAnActivity() {
        // The surrounding spaces and the trailing newline are trimmed before the text reaches the
        // clipboard.
        utils.copyToClipboard(activity, "  步数 8000 \n");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("步数 8000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        utils.openUrl(activity, "https://api.example/help");
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://api.example/help", opened.getDataString());
        // A file: URL starts no activity; a toast naming the link is shown instead, so the next
        // started activity is null.
        utils.openUrl(activity, "file:///sdcard/a.html");
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("file:///sdcard/a.html 该链接无法使用浏览器打开。", ShadowToast.getTextOfLatestToast());

        LinearLayout group = new LinearLayout(activity);
        group.setOrientation(LinearLayout.VERTICAL);
        group.addView(new View(activity), new LinearLayout.LayoutParams(100, 30));
        group.addView(new View(activity), new LinearLayout.LayoutParams(100, 50));
        // A height spec of 0 means UNSPECIFIED, so the group takes its children's 30 + 50 = 80 px
        // and the capture comes out 100 by 80.
        group.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), 0);
        group.layout(0, 0, 100, 80);
        Bitmap capture = utils.captureViewGroup(group);
        assertEquals(100, capture.getWidth());
        assertEquals(80, capture.getHeight());
    }

    /**
     * Native graphics mode is set so that getPixel returns the colours actually drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScrolledGroupIsCapturedFromItsTop() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        View top = new View(activity);
        top.setBackgroundColor(Color.RED);
        View bottom = new View(activity);
        bottom.setBackgroundColor(Color.BLUE);
        content.addView(top, new LinearLayout.LayoutParams(100, 50));
        content.addView(bottom, new LinearLayout.LayoutParams(100, 50));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(content);
        // The ScrollView is only 50 px tall, so it shows half of the 100 px content.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 100, 50);
        // Scrolling by 50 leaves only the blue half in view, yet the capture must still start at
        // the top of the content.
        scroll.scrollTo(0, 50);

        Bitmap capture = utils.captureViewGroup(scroll);
        // The capture spans the full 100 px of content, not the 50 px viewport: red at y 10 and
        // blue at y 90.
        assertEquals(100, capture.getHeight());
        assertEquals(Color.RED, capture.getPixel(50, 10));
        assertEquals(Color.BLUE, capture.getPixel(50, 90));
    }

    @Test
    public void phoneNumbersAreElevenDigitsStartingWith1Then3To9() {
        assertTrue(utils.isPhoneNumber("13812345678"));
        // A second digit of 2 breaks the 1-then-3-to-9 rule, and ten digits fail on length.
        assertFalse(utils.isPhoneNumber("12812345678"));
        assertFalse(utils.isPhoneNumber("1381234567"));
        // The literal text "null" and the empty string are both rejected.
        assertFalse(utils.isPhoneNumber("null"));
        assertFalse(utils.isPhoneNumber(""));
    }

    @Test
    public void datesParseAndABadStringGivesNull() {
        // GregorianCalendar months are zero-based, so 11 is December, matching the 12 in the
        // string.
        assertEquals(new java.util.GregorianCalendar(2026, 11, 16, 14, 5, 0).getTime(), utils.parseDate("2026-12-16 14:05:00"));
        // A string in another pattern gives null rather than throwing.
        assertNull(utils.parseDate("16.12.2026"));
    }

    @Test
    public void chineseDatesSpellMonthAndDay() {
        assertEquals("十二月二十五日", utils.toChineseDate("12-25"));
        assertEquals("一月三十日", utils.toChineseDate("01-30"));
        // A month part that cannot be read is dropped, and only the day is spelled out.
        assertEquals("五日", utils.toChineseDate("xx-05"));
    }

    @Test
    public void cacheSizeIsFormattedAndClearingEmptiesIt() throws Exception {
        File dir = new File(activity.getCacheDir(), "img");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a"))) {
            // 1536 bytes is 1.5 × 1024, shown with two decimals as 1.50K; once the cache is
            // cleared it reads 0K.
            out.write(new byte[1536]);
        }
        assertEquals("1.50K", utils.getTotalCacheSize(activity));
        utils.clearCache(activity);
        assertEquals("0K", utils.getTotalCacheSize(activity));
    }
}

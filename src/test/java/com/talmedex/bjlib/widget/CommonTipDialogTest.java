/*
 * Robolectric tests of CommonTipDialog's builder chain. The tests check the title, message,
 * buttons and their corner backgrounds, and that a confirm click dismisses before the callback.
 * They also cover the countdown on the confirm button and the checkbox storing its state in
 * SharedPreferences. Each test gets a fresh activity from setUp.
 */
package com.talmedex.bjlib.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.talmedex.bjlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommonTipDialogTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the drawable resource id the view's background was inflated from, read through the
     * Robolectric shadow.
     */
    private int bg(CommonTipDialog dialog, int id) {
        return shadowOf(dialog.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTitleMessageButtonsAndConfirmDismissesBeforeCallback() {
        // The dialog counts as showing right after the chain with no separate show call, so the
        // builder calls must show it.
        CommonTipDialog dialog = new CommonTipDialog(activity).presentCancelable(false)
                .showTitle("提示").showMessage("确定删除?").showCancelButton("取消").showConfirmButton("确定");
        dialog.setButtonCallback(new CommonTipDialog.ButtonCallback() {
            public void onConfirm() { events.add("confirm showing=" + dialog.isShowing()); }
            public void onCancel() { events.add("cancel"); }
        });
        assertTrue(dialog.isShowing());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("确定删除?", ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        // With both buttons present, cancel gets the bottom-left rounded background and OK the
        // bottom-right one.
        assertEquals(R.drawable.lib_bg_bottom_left_rounded_box_selector, bg(dialog, R.id.btnCancel));
        assertEquals(R.drawable.lib_bg_bottom_right_rounded_box_selector, bg(dialog, R.id.btnOk));

        dialog.findViewById(R.id.btnOk).performClick();
        // The callback recorded isShowing at the moment it ran, so false proves dismissal happens
        // before onConfirm.
        assertEquals("[confirm showing=false]", events.toString());
    }

    @Test
    public void countdownEnablesConfirmAfterTheGivenSeconds() {
        CommonTipDialog dialog = new CommonTipDialog(activity).presentCancelable(true)
                .showConfirmButtonWithCountdown("好的", 3);
        TextView ok = dialog.findViewById(R.id.btnOk);
        assertEquals("好的(3)", ok.getText().toString());
        assertFalse(ok.isEnabled());
        // Each idle advances the main looper clock by one second, so one tick runs: 3 to 2 to 1,
        // then the plain label with the button enabled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("好的(2)", ok.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("好的(1)", ok.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("好的", ok.getText().toString());
        assertTrue(ok.isEnabled());
    }

    @Test
    public void checkboxRemembersItsStateUnderTheKey() {
        CommonTipDialog dialog = new CommonTipDialog(activity).presentCancelable(true).showTipCheckbox("no_more_tip");
        dialog.findViewById(R.id.cb_tip).performClick();
        // The first click stores true under the given key in the file SharedPreference.xml.
        assertTrue(activity.getSharedPreferences("SharedPreference.xml", 0).getBoolean("no_more_tip", false));
        dialog.findViewById(R.id.cb_tip).performClick();
        // The read default is true here, so passing proves false was written rather than the key
        // being removed.
        assertFalse(activity.getSharedPreferences("SharedPreference.xml", 0).getBoolean("no_more_tip", true));
    }
}

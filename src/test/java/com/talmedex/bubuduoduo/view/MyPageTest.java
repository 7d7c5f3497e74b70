/*
 * Checks the My tab's step goal: the wheel picker opened from the goal row, confirming and
 * cancelling, and that a confirmed goal is stored in MMKV, shown on the Walk tab's ring and still
 * there in a new MainActivity. It also covers a MyFragment made visible before its view exists,
 * and the agreement link that opens UserActivity. Tabs are reached by clicking children of the
 * main_tabs bar, and the click and tab helpers drain the main looper afterwards so that posted UI
 * updates land before the assertions. Legacy graphics mode applies to the whole class.
 */
package com.talmedex.bubuduoduo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.itheima.wheelpicker.WheelPicker;
import com.talmedex.bubuduoduo.AppPrefs;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MyPageTest {

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tab(MainActivity main, int position) {
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the app on the My tab with the goal picker turned to the given goal. */
    private static MainActivity pickerTurnedTo(String goal) {
        // Draining right after setup lets startup work finish before a tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 3 is the My tab.
        tab(main, 3);
        // With no stored goal, the label shows 7000, as the cancel test confirms by finding the
        // key absent.
        assertEquals("7000", ((TextView) main.findViewById(R.id.walk_aims_tv)).getText().toString());
        click(main, R.id.walk_aims_rl);
        assertEquals(View.VISIBLE, main.findViewById(R.id.amis_rl).getVisibility());
        WheelPicker picker = main.findViewById(R.id.aims_wp);
        // The picker opens on the current goal.
        assertEquals("7000", picker.getData().get(picker.getCurrentItemPosition()));
        // setValue takes the goal's index in the picker data, so the goal must be one of its
        // entries or indexOf gives -1.
        picker.setValue(picker.getData().indexOf(goal));
        return main;
    }

    @Test
    public void pickedGoalIsStoredAndShownOnMyAndWalk() {
        MainActivity main = pickerTurnedTo("10000");
        // Confirming hides the picker panel, updates the label and writes the goal under the
        // STEP_GOAL key.
        click(main, R.id.aims_confirm_tv);

        assertEquals(View.GONE, main.findViewById(R.id.amis_rl).getVisibility());
        assertEquals("10000", ((TextView) main.findViewById(R.id.walk_aims_tv)).getText().toString());
        assertEquals("10000", MMKV.defaultMMKV().decodeString(AppPrefs.STEP_GOAL.getKey(), null));
        // Position 0 is the Walk tab, whose ring text includes the goal.
        tab(main, 0);
        assertTrue(WalkStepTest.ringTexts(main.findViewById(R.id.StepCircleView)).contains("目标10000"));

        // After a restart the My tab and its picker still hold the goal.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh MainActivity reads the stored goal back into both the label and the picker
        // position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10000", ((TextView) again.findViewById(R.id.walk_aims_tv)).getText().toString());
        WheelPicker picker = again.findViewById(R.id.aims_wp);
        assertEquals("10000", picker.getData().get(picker.getCurrentItemPosition()));
    }

    @Test
    public void cancelLeavesTheGoal() {
        MainActivity main = pickerTurnedTo("3000");
        click(main, R.id.aims_cancle_tv);

        assertEquals(View.GONE, main.findViewById(R.id.amis_rl).getVisibility());
        assertEquals("7000", ((TextView) main.findViewById(R.id.walk_aims_tv)).getText().toString());
        // Cancelling writes nothing, so the key stays absent.
        assertNull(MMKV.defaultMMKV().decodeString(AppPrefs.STEP_GOAL.getKey(), null));
    }

    @Test
    public void shownBeforeItsViewIsBuiltWithAdsOnTheTabStillOpens() {
        // With the ad flag set, the fragment is made visible before it is attached, when none of
        // its views exist yet.
        AppPrefs.PrefKeys.setAdShown(true);
        MyFragment my = new MyFragment();
        my.setUserVisibleHint(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        // Once the view is created, the goal label is filled anyway with the default 7000.
        assertEquals("7000", my.walk_aims_tv.getText().toString());
    }

    @Test
    public void agreementLinkShowsUserTxtUnderItsTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tab(main, 3);
        click(main, R.id.user_tv);

        // The agreement link starts UserActivity, which is then built from that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
        UserActivity user = Robolectric.buildActivity(UserActivity.class, next).setup().get();
        assertEquals("用户及APP隐私协议", user.tvTitle.getText().toString());
        String content = user.user_content_tv.getText().toString();
        assertTrue(content.contains("欢迎使用步步多多"));
        // The shown agreement text contains no raw <p> tag, and the content area has a positive
        // top padding.
        assertFalse(content.contains("<p>"));
        assertTrue(user.user_ll.getPaddingTop() > 0);
    }
}

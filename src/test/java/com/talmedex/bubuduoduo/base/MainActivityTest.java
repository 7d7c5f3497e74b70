/*
 * Robolectric test that MainActivity keeps its pager, fragment list and tab bar in step, whether
 * the change comes from a tab click or directly from the pager. It reads the package-visible
 * fields viewPager, fragments and tabBar, and idles the main looper before each check.
 */
package com.talmedex.bubuduoduo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Checks the current item, then that every fragment is added, and that only the shown page has
     * the visible hint and a selected tab.
     */
    private static void assertShown(MainActivity main, int position) {
        assertEquals(position, main.viewPager.getCurrentItem());
        for (int i = 0; i < main.fragments.size(); i++) {
            Fragment fragment = main.fragments.get(i);
            assertTrue(fragment.isAdded());
            assertEquals("visible hint of page " + i, i == position, fragment.getUserVisibleHint());
            assertEquals("tab " + i, i == position, main.tabBar.getChildAt(i).isSelected());
        }
    }

    @Test
    public void tappingAndSwipingTabsTellTheFragmentsWhichIsShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted work, such as the first page selection, run before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, 0);

        main.tabBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, 3);

        main.tabBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, 2);

        // A swipe moves the pager itself; the tab bar follows.
        main.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, 1);
    }
}

/*
 * Robolectric tests of ViewPagerFixed and WrapContentHeightViewPagerFixed. inLayout hosts a pager
 * of plain Views with set minimum heights in a fresh activity and lays it out twice. The first
 * test checks paging, that all pages exist, and that turning sliding off stops touch interception.
 * The second checks that a wrap-content pager takes the height of its tallest page.
 */
package com.talmedex.bjlib.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerFixedTest {

    /** Puts the pager in a layout with pages of the given natural heights and lays it out. */
    private static <P extends ViewPager> P inLayout(P pager, int... heights) {
        FrameLayout root = new FrameLayout(pager.getContext());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        // Full width with WRAP_CONTENT height, so the pager's own measurement decides its height.
        root.addView(pager, new FrameLayout.LayoutParams(-1, -2));
        // An offscreen limit equal to the page count makes every page instantiate, which is why
        // three children are expected.
        pager.setOffscreenPageLimit(heights.length);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return heights.length; }
            public boolean isViewFromObject(View view, Object o) { return view == o; }
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                page.setMinimumHeight(heights[position]);
                container.addView(page);
                return page;
            }
        });
        for (int pass = 0; pass < 2; pass++) { // pages are added during the first pass
            // requestLayout before each pass forces the measure to run again rather than reuse the
            // last result.
            pager.requestLayout();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 480, root.getMeasuredHeight());
        }
        return pager;
    }

    @Test
    public void pagerShowsPagesAndStopsInterceptingWhenSlideIsOff() {
        ViewPagerFixed pager = inLayout(new ViewPagerFixed(RuntimeEnvironment.getApplication()), 100, 100, 100);
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, pager.getChildCount());
        pager.setSlideAble(false);
        // With sliding off, even a plain DOWN event is not intercepted.
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void wrapContentPagerTakesItsTallestPage() {
        ViewPager pager = inLayout(new WrapContentHeightViewPagerFixed(RuntimeEnvironment.getApplication()), 120, 300, 200);
        // Pages of 120, 300 and 200 give a measured height of 300.
        assertEquals(300, pager.getMeasuredHeight());
    }
}

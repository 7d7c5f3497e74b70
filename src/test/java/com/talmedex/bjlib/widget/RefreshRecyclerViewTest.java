/*
 * Robolectric tests of RefreshRecyclerView paging. Pulling down requests page 1, pulling up
 * requests the next page until the last one, and an item click reaches the listener with its
 * position. An empty view stands in for the list on a first load with no data. setUp fills the
 * activity with the list and a bare BaseQuickAdapter, and the listener logs "type:page" and
 * "item@position". pull builds a touch gesture, and layout re-measures after each setData.
 */
package com.talmedex.bjlib.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmedex.bjlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefreshRecyclerViewTest {
    private RefreshRecyclerView<String> list;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RefreshRecyclerView<>(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(-1, -1));
        // Null data and an empty convert mean rows inflate without binding; only counts and clicks
        // are tested.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_empty, null) {
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        list.setAdapter(adapter, activity);
        list.setOnPullListActionListener(new PullListActionListener<String>() {
            // Going by the assertions, a pull-down logs 1:1 and a pull-up logs 2 with the next
            // page number.
            public void onPageRequested(int type, int page, String text) { events.add(type + ":" + page); }
            public void onItemSelected(View view, String item, int position) { events.add(item + "@" + position); }
        });
        layout();
    }

    /**
     * A fixed 480×3000 measure and layout, run after each setData, so new rows are laid out before
     * the next gesture.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
    }

    /**
     * Sends DOWN at y=500, two MOVEs to 500+dy/2 and 500+dy, then UP, 20 ms apart; dy=200 gives
     * 500, 600, 700, 700. A positive dy drags down and a negative one drags up.
     */
    private void pull(float dy) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {500, 500 + dy / 2, 500 + dy, 500 + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void pullsRequestPagesUntilTheLastAndItemClicksReachTheListener() {
        pull(200);
        assertEquals("[1:1]", events.toString());
        // The trace shows the third argument acting as a page count: with 3, pull-ups ask for
        // pages 2 and 3 and then stop.
        list.setData(RefreshRecyclerView.TYPE_REFRESH, Arrays.asList("a", "b", "c"), 3);
        layout();
        pull(-200);
        list.setData(RefreshRecyclerView.TYPE_LOAD_MORE, Arrays.asList("d", "e"), 3);
        layout();
        pull(-200);
        list.setData(RefreshRecyclerView.TYPE_LOAD_MORE, Collections.singletonList("f"), 3);
        layout();
        pull(-200);
        // Only three requests: the pull after page 3 produced none, while the item count reached
        // 3+2+1=6.
        assertEquals("[1:1, 2:2, 2:3]", events.toString());
        assertEquals(6, adapter.getItemCount());

        RecyclerView recycler = (RecyclerView) list.getChildAt(0);
        // Items run a to f, so position 4 is "e", logged as the fourth event.
        recycler.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("e@4", events.get(3));
    }

    @Test
    public void refreshRestartsPagingAfterTheLastPage() {
        // A single page, so the pull-up below must request nothing.
        list.setData(RefreshRecyclerView.TYPE_REFRESH, Arrays.asList("a"), 1);
        layout();
        pull(-200);
        assertTrue(events.isEmpty());
        // A pull-down restarts paging; the new refresh replaces the items (count 2, not 3), and
        // pull-up asks for page 2 again.
        pull(200);
        list.setData(RefreshRecyclerView.TYPE_REFRESH, Arrays.asList("x", "y"), 2);
        layout();
        pull(-200);
        assertEquals("[1:1, 2:2]", events.toString());
        assertEquals(2, adapter.getItemCount());
        // Requests page 1 directly, with no gesture.
        list.loadPageWithSize(RefreshRecyclerView.TYPE_REFRESH, 20);
        assertEquals("1:1", events.get(2));
    }

    @Test
    public void firstLoadWithNothingShowsTheEmptyViewUntilDataComes() {
        // A first load with no data and no pages leaves one item, the adapter's empty view; real
        // data then replaces it.
        list.setData(0, null, 0);
        assertEquals(1, adapter.getItemCount());
        list.setData(RefreshRecyclerView.TYPE_REFRESH, Arrays.asList("a", "b"), 1);
        assertEquals(2, adapter.getItemCount());
    }
}

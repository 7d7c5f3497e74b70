/* Stand-in for SmartRefreshLayout (stubs/): a FrameLayout that keeps the refresh/load-more listener,
 * starts a refresh on a pull down and a load more on a pull up once the content cannot scroll further,
 * and keeps the state the finish calls end. Draws no header or footer. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private final float trigger;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                int direction = Math.abs(dy) >= trigger ? pullDirection(dy) : 0;
                if (direction > 0) {
                    refreshing = true;
                    noMoreData = false;
                    listener.onRefresh(this);
                } else if (direction < 0) {
                    loading = true;
                    listener.onLoadMore(this);
                }
                return true;
            default:
                return true;
        }
    }

    /** 1: a pull down that may refresh, -1: a pull up that may load more, 0: neither */
    private int pullDirection(float dy) {
        View content = content();
        if (listener == null || refreshing || loading || dy == 0) {
            return 0;
        }
        if (dy > 0 && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < 0 && !noMoreData && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}

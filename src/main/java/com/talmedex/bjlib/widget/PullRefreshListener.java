package com.talmedex.bjlib.widget;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Passes the refresh layout's load-more and refresh callbacks to the view's listener.
 */
class PullRefreshListener implements com.scwang.smartrefresh.layout.c.e {

    final RefreshRecyclerView refreshRecyclerView;

    PullRefreshListener(RefreshRecyclerView refreshRecyclerView) {
        this.refreshRecyclerView = refreshRecyclerView;
    }

    @Override
    public void a(@NonNull j refreshLayout) {
        //没有下一页时直接结束加载更多
        if (!refreshRecyclerView.hasMore) {
            refreshRecyclerView.i();
        } else {
            if (refreshRecyclerView.listener != null) {
                // Requests type 2 for pageIndex, which setData already advanced.
                refreshRecyclerView.listener.onPageRequested(2, refreshRecyclerView.pageIndex, "");
            }
        }
    }

    @Override
    public void b(@NonNull j refreshLayout) {
        if (refreshRecyclerView.listener != null) {
            // A pull to refresh always asks for page 1.
            refreshRecyclerView.listener.onPageRequested(1, 1, "");
        }
    }
}

/*
 * Bridges the refresh layout's pull gestures to the list listener when one is set: a pull-down
 * always asks for page 1, and a pull-up asks for the page index held by the list, or ends loading
 * at once when the list has recorded that no pages remain.
 */
package com.talmedex.bjlib.widget;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class PullRefreshListener implements OnRefreshLoadMoreListener {

    final RefreshRecyclerView refreshRecyclerView;

    PullRefreshListener(RefreshRecyclerView refreshRecyclerView) {
        this.refreshRecyclerView = refreshRecyclerView;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //没有下一页时直接结束加载更多
        if (!refreshRecyclerView.hasMore) {
            // hasMore is set by setData; this shows the no-more-data state without calling the
            // listener.
            refreshRecyclerView.finishLoadMoreWithNoMoreData();
        } else {
            if (refreshRecyclerView.listener != null) {
                // Requests a load more for pageIndex, which setData already advanced.
                refreshRecyclerView.listener.onPageRequested(RefreshRecyclerView.TYPE_LOAD_MORE, refreshRecyclerView.pageIndex, "");
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshRecyclerView.listener != null) {
            refreshRecyclerView.listener.onPageRequested(RefreshRecyclerView.TYPE_REFRESH, 1, "");
        }
    }
}

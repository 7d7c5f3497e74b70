/* Stand-in for SmartRefreshLayout's refresh-layout interface (stubs/): the finish calls. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();
}

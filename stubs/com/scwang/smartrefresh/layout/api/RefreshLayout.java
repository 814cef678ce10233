// Stands in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api), which no
// registry serves. The members that the app calls on it (setNoMoreData, finishRefresh,
// finishLoadMore, finishLoadMoreWithNoMoreData ...) have the same names in the served 2.x
// RefreshLayout, so it takes them from there.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}

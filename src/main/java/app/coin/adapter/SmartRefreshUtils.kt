/*
 * finishRefresh runs on every call, whether the page answered a pull or a load-more, so callers
 * need not track which one started.
 */
package app.coin.adapter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The emoticon bindings' refresh state: a page has come in, so the refresh and the load of more end;
 * once no more data is to come, loading more stops.
 */
fun updateRefreshState(layout: SmartRefreshLayout, haveMoreData: Boolean) {
    layout.finishRefresh()
    if (haveMoreData) layout.finishLoadMore() else layout.finishLoadMoreWithNoMoreData()
}

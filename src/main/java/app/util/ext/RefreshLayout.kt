package app.util.ext

import com.scwang.smartrefresh.layout.SmartRefreshLayout

fun SmartRefreshLayout.stopRefresh(){
    finishRefresh()
}

/** Ends the layout's refresh and its load of more, whichever runs. */
fun finishRefreshing(layout: SmartRefreshLayout) {
    layout.finishRefresh()
    layout.finishLoadMore()
}

package app.util.ext

import com.scwang.smartrefresh.layout.SmartRefreshLayout

fun SmartRefreshLayout.stopRefresh(){
    finishRefresh()
}

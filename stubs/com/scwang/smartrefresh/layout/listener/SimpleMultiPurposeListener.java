// Stands in for SmartRefreshLayout 1.x's SimpleMultiPurposeListener (com.scwang.smartrefresh.layout.listener),
// which no registry serves: empty callbacks that subclasses override as they need.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}

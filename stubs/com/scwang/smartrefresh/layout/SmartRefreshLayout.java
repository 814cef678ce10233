// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry serves. It is the served 2.x layout (io.github.scwang90:refresh-layout-kernel), which does
// all the pulling, refreshing and loading, plus the 1.x members that the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        // 1.x shows a header and a footer of its own where the app sets none; the 2.x kernel has none,
        // and without them it can neither refresh nor load more: a spinning progress bar stands for each.
        setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
        setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new ProgressBar(context)) {
            // 1.x's footer shows that no more is to come (finishLoadMoreWithNoMoreData); this one hides its bar.
            @Override
            public boolean setNoMoreData(boolean noMoreData) {
                getView().setVisibility(noMoreData ? GONE : VISIBLE);
                return true;
            }
        });
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The 1.x listener is handed to the 2.x kernel as its multi listener, so it is told of each
     * refresh and load more, with this layout as the 1.x RefreshLayout.
     */
    public RefreshLayout setOnMultiPurposeListener(final OnMultiPurposeListener listener) {
        // Only onRefresh and onLoadMore reach the 1.x listener here. In 1.x the multi-purpose
        // listener also hears of header and footer moves, releases and state changes, and this
        // listener never gets those.
        setOnMultiListener(listener == null ? null : new SimpleMultiListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which is not served here; version 2 is
// built on the pre-AndroidX support library and does not load beside AndroidX.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which is not served here; version 2 is
// built on the pre-AndroidX support library and does not load beside AndroidX.
// A plain view: SwipeRefreshLayout draws its own spinner, so the header shows nothing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends View implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        return this;
    }
}

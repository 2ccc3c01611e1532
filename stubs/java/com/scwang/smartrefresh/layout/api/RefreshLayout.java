// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which is not served here; version 2 is
// built on the pre-AndroidX support library and does not load beside AndroidX.
// The layout that the refresh and load-more listeners are given.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}

/*
 * A PopupWindow subclass that adds no behaviour of its own.
 */
package com.zx.zhuangxiu.view;

import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {
}

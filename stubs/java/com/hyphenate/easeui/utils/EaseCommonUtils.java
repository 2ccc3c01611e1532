// Stand-in for the IM UI kit's EaseCommonUtils (com.hyphenate.easeui.utils), which can't run here: the members the
// app calls.
package com.hyphenate.easeui.utils;

import android.content.Context;

public class EaseCommonUtils {

    public static float dip2px(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }
}

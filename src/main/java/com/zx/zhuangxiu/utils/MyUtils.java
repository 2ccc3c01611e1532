/*
 * Formats epoch milliseconds with the given pattern, using Chinese locale conventions and the
 * device's default time zone.
 */
package com.zx.zhuangxiu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyUtils {

    public static String timeStamp2Date(long millis, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }
}

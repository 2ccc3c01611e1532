/*
 * Turns raw numbers into short Chinese display text: a millisecond timestamp into a relative age
 * of minutes, hours or days before the current time, and a distance in meters into meters or whole
 * kilometres.
 */
package com.zx.zhuangxiu.adapter;

public class TimeAgoUtil {
    private static final long MINUTE_MILLIS = 60 * 1000;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * 将时间戳转换为“多久之前”的文本描述
     * @param timestamp 时间戳（毫秒）
     * @return 格式化后的时间文本
     */
    public static String getTimeAgo(long timestamp) {
        long now = System.currentTimeMillis();
        // A timestamp later than now gives a negative difference, which falls into the "just now"
        // branch.
        long diff = now - timestamp;

        if (diff < MINUTE_MILLIS) {
            return "刚刚"; // 少于1分钟
        } else if (diff < HOUR_MILLIS) {
            // Integer division truncates; a difference of 150000 ms gives 150000 / 60000 = 2
            // minutes.
            return (diff / MINUTE_MILLIS) + "分钟以前"; // 少于1小时
        } else if (diff < DAY_MILLIS) {
            return (diff / HOUR_MILLIS) + "小时以前"; // 少于1天
        } else {
            return (diff / DAY_MILLIS) + "天以前"; // 超过1天
        }
    }

    /**
     * 将距离（米）格式化为用户友好的文本描述
     * @param meters 距离（米）
     * @return 格式化后的距离文本
     */
    public static String getFormattedDistance(int meters) {
        if (meters < 1000) {
            return meters + "m"; // 小于1000米，直接显示米
        } else {
            // Truncates to whole kilometres, so 2500 meters shows as 2km; negative input falls
            // into the meters branch.
            return (meters / 1000) + "km"; // 大于等于1000米，转换为公里并向下取整
        }
    }


}

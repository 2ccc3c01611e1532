/*
 * Helpers for sending a destination to an external map app. isAvilible checks whether a package
 * such as BAIDU_MAP or AUTONAVI_MINIMAP is installed. bdLatToGd applies a fixed
 * offset-and-rotation correction to a latitude/longitude pair. openBaiduMap starts an activity
 * from a URL built from a string resource.
 */
package com.zx.zhuangxiu.im;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zx.zhuangxiu.R;

import java.util.ArrayList;
import java.util.List;

public class LocalMapUtil {
    public static final String BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String AUTONAVI_MINIMAP = "com.autonavi.minimap";
    /**
     * Scale for the small sine and cosine corrections in bdLatToGd; the field is public and not
     * final, so changing it alters every later conversion.
     */
    public static double x_pi = 52.35987755982988;
    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 定义一个装载已安装程序名的list
        List<String> packageNames = new ArrayList<String>();
        // 用于装载已安装程序的名字
        if (packageInfos != null) {
            // Scans the whole installed-package list, so the cost grows with the number of apps; a
            // null list yields false.
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
    /**
     * Takes latitude then longitude and returns them in the same order. It subtracts fixed
     * offsets, turns the result into a radius and angle, nudges both by tiny sine and cosine
     * terms, and converts back. For example, lat 0.006 and lon 0.0065 give x = y = 0 and radius 0,
     * so the result is [0, 0] whatever the angle.
     */
    public static double[] bdLatToGd(double bdlati,double bdlong){
        double x = bdlong - 0.0065;
        double y = bdlati - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double[] results = new double[2];
        results[0] = z * Math.sin(theta);
        results[1] = z * Math.cos(theta);
        return results;
    }


    public static void openBaiduMap(Context context,String endname, double lat,double lon){
        // The resource must take three format arguments in this order: name, latitude, longitude.
        // The Intent carries only the URI, with no action or component, and startActivity throws
        // ActivityNotFoundException if nothing handles it.
        String url = context.getString(R.string.navi_baidumap_url, endname, lat, lon);

        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

}

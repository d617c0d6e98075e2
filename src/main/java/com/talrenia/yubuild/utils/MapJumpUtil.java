package com.talrenia.yubuild.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for the Amap and Baidu map apps, and converts Amap (GCJ-02) coordinates for Baidu
 * (BD-09). The callers build the map Intents and show a Toast when neither app is installed.
 */
public class MapJumpUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static boolean judgeGaode(Context context) {
        return isInstalled(context, "com.autonavi.minimap");
    }

    public static boolean judgeBaidu(Context context) {
        return isInstalled(context, "com.baidu.BaiduMap");
    }

    /**
     * Returns {longitude, latitude} in BD-09.
     */
    public static double[] gaoDeToBaidu(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

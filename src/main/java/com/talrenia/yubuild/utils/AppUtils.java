package com.talrenia.yubuild.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.talrenia.yubuild.base.BaseApplication;

/**
 * Facts about the running app.
 */
public class AppUtils {

    /**
     * The installed versionName, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether the activity in front (BaseApplication.activity) has the given simple class name,
     * e.g. "HomePageActivity".
     */
    public static boolean isForegroundActivity(Context context, String className) {
        return BaseApplication.activity != null
                && BaseApplication.activity.getClass().getSimpleName().equals(className);
    }

    /**
     * Compares dotted versions part by part as numbers (non-digits ignored, a missing part or a
     * null version counts as 0): negative when a is older than b, 0 when equal, positive when newer.
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String da = i < pa.length ? pa[i].replaceAll("\\D", "") : "";
            String db = i < pb.length ? pb[i].replaceAll("\\D", "") : "";
            long va = da.isEmpty() ? 0 : Long.parseLong(da);
            long vb = db.isEmpty() ? 0 : Long.parseLong(db);
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }
}

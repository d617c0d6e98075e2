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
}

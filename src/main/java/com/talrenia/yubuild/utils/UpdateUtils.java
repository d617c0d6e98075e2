package com.talrenia.yubuild.utils;

import android.content.Context;

/**
 * Version check helper of the "mine" pages.
 */
public class UpdateUtils {

    /**
     * The local version name compared with the server's current version; "" if unknown.
     */
    public static String getAppVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }
}

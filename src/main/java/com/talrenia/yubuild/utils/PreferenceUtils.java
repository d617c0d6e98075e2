/*
 * Keeps string and boolean values by key in one private preferences file, looked up on every call
 * through DomainConstants.CONTEXT, which must be set before the first call.
 */
package com.talrenia.yubuild.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrenia.netlib.net.DomainConstants;

/**
 * The app's SharedPreferences, reached through the application context that BaseApplication puts
 * in DomainConstants.CONTEXT.
 */
public class PreferenceUtils {

    /**
     * A new name means a new, empty file; values saved under the old name are no longer read.
     */
    private static final String NAME = "yubuild";

    private static SharedPreferences prefs() {
        return DomainConstants.CONTEXT.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key is absent.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() changes the in-memory copy at once, so a following read sees it, and saves to
        // disk in the background.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}

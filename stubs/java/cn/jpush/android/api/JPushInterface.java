// Stand-in for JPush (cn.jpush.android.api): the push service that registers the install and delivers notices.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * There is no push server here: init registers the install under an id of its own, kept in the
 * service's own preferences, and getRegistrationID returns it. No notices are delivered.
 */
public class JPushInterface {
    private static final String PREFS = "jpush";
    private static final String KEY = "registrationId";

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY)) {
            prefs.edit().putString(KEY, UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
    }

    /** The install's registration id; "" before init. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }
}

package com.talrenia.yubuild.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.utils.PreferenceUtils;

import org.litepal.LitePal;

/**
 * Application entry: gives netlib its context and the stored login token, opens the LitePal
 * database and keeps the activity in front in {@link #activity}, where push dialogs are shown.
 */
public class BaseApplication extends Application {

    /**
     * The activity most recently created or resumed; null once it is destroyed.
     */
    public static Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        DomainConstants.CONTEXT = this;
        // A login kept from an earlier run is used again (NavigationActivity skips the login
        // screen when AUTH is stored).
        DomainConstants.TOKEN = PreferenceUtils.getString(Constants.AUTH);
        LitePal.initialize(this);
        // The push service registers this install; the login sends its registration id.
        JPushInterface.init(this);
        PreferenceUtils.putString(Constants.JPUSH_ID, JPushInterface.getRegistrationID(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                activity = a;
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                activity = a;
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (activity == a) {
                    activity = null;
                }
            }
        });
    }
}

package com.talrenia.yubuild;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;

/**
 * What the screen tests share: the backend stand-in on 127.0.0.1 with a seed, the app pointed at
 * it, a logged-in user, and waiting for the network while the main looper runs.
 */
public abstract class AppTestSupport {

    protected Backend backend;

    /** Starts the stand-in with this seed and points the app's addresses at it. */
    protected Backend startBackend(String seedJson) throws Exception {
        backend = new Backend(seedJson).start().pointApp();
        return backend;
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /** Logs the user of this phone in at the stand-in and stores the login as LoginActivity does. */
    protected void loginAs(String phone) throws Exception {
        String user = backend.loginJson(phone);
        com.talrenia.netlib.bean.response.basics.LoginResponse response =
                new com.google.gson.Gson().fromJson(user, com.talrenia.netlib.bean.response.basics.LoginResponse.class);
        PreferenceUtils.putString(Constants.USERINFO, response.toString());
        PreferenceUtils.putString(Constants.AUTH, response.getAuthorization());
        DomainConstants.TOKEN = response.getAuthorization();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The visible texts of a screen, in order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

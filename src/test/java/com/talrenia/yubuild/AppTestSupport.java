package com.talrenia.yubuild;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.utils.PreferenceUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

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

    /**
     * What outlives a test in the one JVM that runs them all: ButterKnife's click gate (reopened by
     * a message that a finished test's looper may never run) and EventBus's default bus (holding the
     * screens of earlier tests).
     */
    @Before
    public void resetProcessState() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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

    /** The body of a GET of the address, as a WebView or an image loader fetches it. */
    public static byte[] fetch(String url) throws java.io.IOException {
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return answer.body().bytes();
        }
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
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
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

    /** Clicks a view, then runs what the click posted (ButterKnife takes a click only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list at an adapter position. */
    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent as the started screen gets it on a device: its extras copied through a Parcel. */
    public static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Activity.startActivityIfNeeded goes straight to the system, so Robolectric records no start:
     * with @Config(shadows = StartIfNeeded.class) it is recorded as a start for a result, as on a
     * device where the screen started is not the one on top.
     */
    @Implements(Activity.class)
    public static class StartIfNeeded extends ShadowActivity {
        @RealObject
        private Activity activity;

        @Implementation
        protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
            return true;
        }
    }
}

// Stand-in for JVerification (cn.jiguang.verifysdk.api): the carrier one-key sign-in service.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The service is not available here. Every call reports UNAVAILABLE (never a success code: 7000
 * pre-login, 2000 token, 6000 login) on the main thread, so the app keeps to its SMS sign-in.
 */
public class JVerificationInterface {
    /** The failure code every call reports: one-key login is unavailable. */
    public static final int UNAVAILABLE = 2016;
    private static final String MESSAGE = "one-key login is not available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(UNAVAILABLE, MESSAGE));
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        MAIN.post(() -> listener.onResult(UNAVAILABLE, MESSAGE, null));
    }

    /** No authorisation page opens, so the page listener gets no events. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener authPageEventListener) {
        MAIN.post(() -> listener.onResult(UNAVAILABLE, MESSAGE, null));
    }
}

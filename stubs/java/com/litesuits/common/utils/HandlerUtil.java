// Stand-in for LiteCommon's HandlerUtil (com.litesuits.common.utils): the main thread's Handler.
package com.litesuits.common.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Posts the runnable to the main thread, also when called from it. */
    public static void runOnUiThread(Runnable runnable) {
        HANDLER.post(runnable);
    }
}

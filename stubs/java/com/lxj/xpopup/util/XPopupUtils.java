// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util): screen measures used by popups.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Height in pixels of the display area the app can use. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

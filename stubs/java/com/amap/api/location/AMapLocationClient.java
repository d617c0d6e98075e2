// Stand-in for AMap's AMapLocationClient (com.amap.api.location): no positioning, a set location.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fix is the one a run sets with setTestLocation. startLocation() reports it to the listeners
 * on the main thread, once or every interval of the option until onDestroy(). With no location
 * set, each report is an error: NO_FIX, as when the device gets no fix.
 */
public class AMapLocationClient {
    /** The error code reported when there is no fix. */
    public static final int NO_FIX = 13;
    private static AMapLocation testLocation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = testLocation;
            if (location == null) {
                location = new AMapLocation("lbs");
                location.setErrorCode(NO_FIX);
                location.setErrorInfo("no location fix");
            }
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The device location every client reports from now on; null means no fix. */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listeners.clear();
    }
}

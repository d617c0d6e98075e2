// Stand-in for AMap's UiSettings (com.amap.api.maps): gesture switches (no gestures here).
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomGesturesEnabled = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}

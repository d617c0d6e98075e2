// Stand-in for AMap's Marker (com.amap.api.maps.model): a marker the stand-in map records (it
// draws nothing).
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    /** Screen position when the marker is pinned by pixels, else null. */
    private int[] pixels;
    private boolean clickable = true;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new int[]{x, y};
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}

// Stand-in for AMap's MarkerOptions (com.amap.api.maps.model): what a new marker looks like.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;
    float zIndex;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}

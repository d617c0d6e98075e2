// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): a marker icon, by drawable id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

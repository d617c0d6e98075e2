// Stand-in for AMap's DistanceItem (com.amap.api.services.route): one origin's distance.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;

    DistanceItem(float distance) {
        this.distance = distance;
    }

    /** In metres. */
    public float getDistance() {
        return distance;
    }
}

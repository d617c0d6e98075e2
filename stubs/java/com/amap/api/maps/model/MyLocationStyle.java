// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model): how the location dot behaves.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType = 4;
    private long interval = 1000;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}

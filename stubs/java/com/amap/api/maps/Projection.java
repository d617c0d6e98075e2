// Stand-in for AMap's Projection (com.amap.api.maps): Web Mercator pixels, 256 per tile at the
// camera's zoom, with the camera target at the map view's centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double size = 256 * Math.pow(2, camera.zoom);
        double[] p = world(latLng, size);
        double[] c = world(camera.target, size);
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + p[0] - c[0]),
                (int) Math.round(map.view.getHeight() / 2.0 + p[1] - c[1]));
    }

    private static double[] world(LatLng latLng, double size) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return new double[]{(latLng.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }
}

// Stand-in for AMap's DistanceSearch (com.amap.api.services.route).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Distances from each origin to the destination, computed as great-circle distances whatever the
 * query type (no road network here). The result goes to the listener on the main thread with
 * code 1000 (success).
 */
public class DistanceSearch {
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        LatLng to = new LatLng(query.destination.getLatitude(), query.destination.getLongitude());
        List<DistanceItem> items = new ArrayList<>();
        for (LatLonPoint from : query.origins) {
            items.add(new DistanceItem(AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()), to)));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDistanceSearched(new DistanceResult(items), 1000));
    }

    public static class DistanceQuery {
        List<LatLonPoint> origins = new ArrayList<>();
        LatLonPoint destination;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /** The type (straight line or driving) does not change the stand-in's answer. */
        public void setType(int type) {
        }
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }
}

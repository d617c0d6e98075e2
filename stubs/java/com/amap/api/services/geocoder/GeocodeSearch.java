// Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder): addresses among the fixed places.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the places (poisearch.Places) whose address or name the query contains, or whose address
 * contains the query. The result (maybe empty) goes to the listener on the main thread with code
 * 1000 (success).
 */
public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String name = query.locationName;
        List<GeocodeAddress> found = new ArrayList<>();
        for (PoiItem place : Places.ALL) {
            if (name.contains(place.getSnippet()) || name.contains(place.getTitle()) || (!name.isEmpty() && place.getSnippet().contains(name))) {
                found.add(new GeocodeAddress(place.getLatLonPoint()));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGeocodeSearched(new GeocodeResult(found), 1000));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}

// Stand-in for AMap's PoiSearch (com.amap.api.services.poisearch): searches the fixed Places.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A place matches when its name or type contains one of the "|"-separated keywords or the
 * category (all places when both are empty) and it lies within the bound; the city is not used.
 * The page goes to the listener on the main thread with code 1000 (success).
 */
public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        String words = query.keyword + "|" + query.category;
        ArrayList<PoiItem> found = new ArrayList<>();
        for (int i = 0; i < Places.ALL.size(); i++) {
            PoiItem place = Places.ALL.get(i);
            boolean named = words.equals("|");
            for (String word : words.split("\\|")) {
                named |= !word.isEmpty() && (place.getTitle().contains(word) || Places.TYPES.get(i).contains(word));
            }
            if (named && (bound == null || distance(place) <= bound.radius)) {
                found.add(place);
            }
        }
        if (bound != null && bound.distanceSort) {
            found.sort(Comparator.comparingDouble(this::distance));
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResult(page), 1000));
    }

    private double distance(PoiItem place) {
        LatLonPoint a = bound.center;
        LatLonPoint b = place.getLatLonPoint();
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    public static class Query {
        final String keyword;
        final String category;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.category = category == null ? "" : category;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        /** A circle of radius metres; distanceSort orders the places nearest first. */
        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}

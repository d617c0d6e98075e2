// Stand-in for AMap's DistanceResult (com.amap.api.services.route).
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> items;

    DistanceResult(List<DistanceItem> items) {
        this.items = items;
    }

    /** One item per origin, in the order of the query's origins. */
    public List<DistanceItem> getDistanceResults() {
        return items;
    }
}

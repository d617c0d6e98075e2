// Stand-in for AMap's GeocodeQuery (com.amap.api.services.geocoder): an address to locate.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;

    /** The city is not used by the stand-in search. */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }
}

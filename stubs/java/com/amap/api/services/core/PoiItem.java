// Stand-in for AMap's PoiItem (com.amap.api.services.core): one place (see poisearch.Places).
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint point;
    private final String provinceName;
    private final String cityName;
    private final String cityCode;
    private final String adName;
    private final String adCode;

    public PoiItem(String title, String snippet, LatLonPoint point, String provinceName, String cityName,
                   String cityCode, String adName, String adCode) {
        this.title = title;
        this.snippet = snippet;
        this.point = point;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
        this.adCode = adCode;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The stand-in places have no parking information. */
    public String getParkingType() {
        // Always the empty string in this stub, whereas AMap's own PoiItem gives the parking type
        // that the search returned.
        return "";
    }
}

/*
 * Describes one place found by a map search: its name, address, string coordinates and a distance,
 * all set and read through plain accessors.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;

/**
 * 地图搜索出的一个地点。distance is in metres, as the map's distance search reports it.
 */
public class AddressPoi implements Serializable {

    private String remarks;//地点名称
    private String content;//详细地址
    private String latitude;//纬度
    /**
     * The coordinates stay strings here, unlike distance.
     */
    private String longitude;//经度
    /**
     * distance is the only numeric field; as a primitive float it defaults to 0 when never set, so
     * 0 cannot be told apart from a missing value.
     */
    private float distance;//距离（米）

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}

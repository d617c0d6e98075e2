/*
 * Holds one saved address: an id, a name, the full address text, coordinates kept as strings and a
 * default flag.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;

/**
 * 收货/工程地址。Passed between screens in an Intent, so it is Serializable.
 */
public class AddressListResponse implements Serializable {

    /**
     * addressId has a getter but no setter, so through the public methods it can be read and never
     * changed.
     */
    private String addressId;//地址id
    private String remarks;//地址名称
    private String content;//详细地址
    /**
     * Latitude and longitude are strings, so they must be parsed to a number before any distance
     * or map arithmetic.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private String isDefault;//是否默认 1默认

    public String getAddressId() {
        return addressId;
    }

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

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}

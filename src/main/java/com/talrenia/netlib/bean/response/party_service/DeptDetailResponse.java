/*
 * Holds one enterprise summary as read-only text fields. Only the selected flag can change after
 * the object is filled, so a list screen can mark which enterprises the user picked without
 * touching the server values.
 */
package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;

/**
 * 企业（施工方/供应商）简介。selected is set on the device only.
 */
public class DeptDetailResponse implements Serializable {

    private String deptId;
    private String logo;
    private String fullName;//全称
    private String score;//信誉分
    private String area;//地区
    private String nature;//企业性质
    private String scale;//企业规模
    /**
     * Starts false. As a non-transient field of a Serializable class, it is kept when the object
     * is serialized to pass it on.
     */
    private boolean selected;//本地选中状态

    public String getDeptId() {
        return deptId;
    }

    public String getLogo() {
        return logo;
    }

    public String getFullName() {
        return fullName;
    }

    public String getScore() {
        return score;
    }

    public String getArea() {
        return area;
    }

    public String getNature() {
        return nature;
    }

    public String getScale() {
        return scale;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

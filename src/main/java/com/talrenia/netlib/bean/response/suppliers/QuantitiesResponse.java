/*
 * One reported quantity, tied to a progress step by progressId and to a project by engineeringId.
 * It carries name, quantity, unit, description and remarks as text, plus a local selected flag.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;

/**
 * 一条报量。
 */
public class QuantitiesResponse implements Serializable {

    private String quantitiesId;
    private String progressId;
    private String engineeringId;
    private String name;
    private String quantities;//数量
    private String unit;
    private String describeRemake;
    private String remarks;
    /**
     * Starts false and changes through setSelected. As a non-transient field of a Serializable
     * class, it is kept when the object is serialized.
     */
    private boolean selected;//本地选中状态

    public String getQuantitiesId() {
        return quantitiesId;
    }

    public String getProgressId() {
        return progressId;
    }

    public String getEngineeringId() {
        return engineeringId;
    }

    public String getName() {
        return name;
    }

    public String getQuantities() {
        return quantities;
    }

    public String getUnit() {
        return unit;
    }

    public String getDescribeRemake() {
        return describeRemake;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

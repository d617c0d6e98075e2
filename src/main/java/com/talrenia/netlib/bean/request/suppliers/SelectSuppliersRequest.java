/*
 * Serves two jobs: querying supplier components for a projectId by type and name, and adding,
 * changing or removing other components through otherId, otherName, otherAmount and remarks.
 */
package com.talrenia.netlib.bean.request.suppliers;

/**
 * 供应商部件查询与其他部件增删改
 */
public class SelectSuppliersRequest {
    private String projectId;
    private String otherName;
    private String remarks;
    private String type;
    private String name;
    /**
     * The other-component fields are independent of the query fields, so one object can carry both
     * sets at once.
     */
    private String otherId;
    /**
     * otherAmount is a string, so an amount like 12.50 keeps its exact text, trailing zero
     * included, instead of becoming a floating value.
     */
    private String otherAmount;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }
}

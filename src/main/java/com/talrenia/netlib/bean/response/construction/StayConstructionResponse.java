/*
 * Carries the details of one pending construction job: eleven String fields plus a list of
 * QuantitiesResponse items, each exposed by a getter and setter that only read or assign the
 * field. quantities starts as an empty ArrayList, so a freshly built object never returns null
 * from getQuantities, though setQuantities can store null. The getter hands back the list itself,
 * so adding to the returned list changes this object.
 */
package com.talrenia.netlib.bean.response.construction;

import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待施工详情
 */
public class StayConstructionResponse implements Serializable {
    private String engineeringId;
    private String engineeringName;
    private String engineeringEnd;
    /**
     * progress is text rather than a number; parse it before doing arithmetic, and
     * Integer.parseInt throws on an empty or non-numeric value.
     */
    private String progress;
    private String deptId;
    private String deptName;
    private String phone;
    private String contractPath;
    private String type;
    private String remark;
    /**
     * acceptanceTime is a raw string; no date format is enforced here.
     */
    private String acceptanceTime;
    /**
     * Because the class is Serializable, Java serialization of an instance succeeds only if every
     * element in quantities is serializable too.
     */
    private List<QuantitiesResponse> quantities = new ArrayList<>();

    public String getEngineeringId() {
        return engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public String getEngineeringEnd() {
        return engineeringEnd;
    }

    public void setEngineeringEnd(String engineeringEnd) {
        this.engineeringEnd = engineeringEnd;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContractPath() {
        return contractPath;
    }

    public void setContractPath(String contractPath) {
        this.contractPath = contractPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAcceptanceTime() {
        return acceptanceTime;
    }

    public void setAcceptanceTime(String acceptanceTime) {
        this.acceptanceTime = acceptanceTime;
    }

    public List<QuantitiesResponse> getQuantities() {
        return quantities;
    }

    public void setQuantities(List<QuantitiesResponse> quantities) {
        this.quantities = quantities;
    }
}

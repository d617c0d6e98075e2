/*
 * Holds one engineer's profile: twelve String fields, a list of ListPathName entries and a
 * selected flag, each reached through a plain getter and setter. The list starts as an empty
 * ArrayList, and getList returns it itself, so editing the returned list edits this object. The
 * class is Serializable without a declared serialVersionUID, so the runtime derives one from its
 * fields, and serializing an instance also needs ListPathName to be serializable.
 */
package com.talrenia.netlib.bean.response.enterprise;

import com.talrenia.netlib.bean.response.party_service.ListPathName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工程师信息数据结构
 */
public class EngineerResponse implements Serializable {
    private String workerId;
    private String name;
    /**
     * number, years and results are strings even where they hold figures, so parse them before
     * comparing them numerically.
     */
    private String number;
    private String years;
    private String results;
    /**
     * workStatus and type are string codes; compare them with equals.
     */
    private String workStatus;
    private String type;
    private String photo;
    private String logo;
    private String phone;
    private String label;
    private String remarks;
    private List<ListPathName> list = new ArrayList<>();
    /**
     * selected is the only non-String scalar; as a primitive boolean it starts false and can never
     * be null.
     */
    private boolean selected;

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<ListPathName> getList() {
        return list;
    }

    public void setList(List<ListPathName> list) {
        this.list = list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

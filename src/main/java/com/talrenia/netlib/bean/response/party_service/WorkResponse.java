/*
 * Describes one worker in a progress step: identity, contact details, photos, remarks and results,
 * a work status code, comma-joined labels, and certificates that each carry a name and a file
 * path.
 */
package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 进程中的工人，带当前工进图片。
 */
public class WorkResponse implements Serializable {

    private String workerId;
    private String name;
    private String number;//工号
    /**
     * Split on commas to get single labels. String.split on an empty string returns one empty
     * element, so check for empty first.
     */
    private String label;//标签，逗号分隔
    private String logo;
    private String photo;
    private String phone;
    private String type;
    private String remarks;
    private String results;//业绩
    private String workStatus;//1、0
    /**
     * Starts empty, so a worker sent without certificates still gives a list that can be looped
     * over.
     */
    private List<ListPathName> list = new ArrayList<>();//证书

    public String getWorkerId() {
        return workerId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getLabel() {
        return label;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResults() {
        return results;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public List<ListPathName> getList() {
        return list;
    }
}

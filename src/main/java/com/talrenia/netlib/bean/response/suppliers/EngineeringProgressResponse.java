/*
 * Collects a project's progress view: contact name and phone, the enterprise id and name, the
 * period and overall progress as text, the list of progress steps, and the reported quantities.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程进度。
 */
public class EngineeringProgressResponse {

    private String name;
    private String phone;
    private String deptId;
    private String deptName;
    private String period;//工期
    /**
     * Kept as text, so parse it before drawing or comparing it, and expect null when the key is
     * absent.
     */
    private String progress;//进度
    private List<ProgressListResponse> progressList = new ArrayList<>();
    /**
     * Both lists start empty, so screens can loop over them without a null check when the keys are
     * missing.
     */
    private List<QuantitiesResponse> quantitiesList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPeriod() {
        return period;
    }

    public String getProgress() {
        return progress;
    }

    public List<ProgressListResponse> getProgressList() {
        return progressList;
    }

    public List<QuantitiesResponse> getQuantitiesList() {
        return quantitiesList;
    }
}

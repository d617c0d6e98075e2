/*
 * Carries one quote: its creation time, the working hours, a status code as text, and the
 * materials it needs.
 */
package com.talrenia.netlib.bean.response.party_service;

import com.talrenia.netlib.bean.response.engineering.ListMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次方案/施工报价：工时与所需材料。
 */
public class PlanAffirmResponse {

    private String createTime;
    private String workingHours;//工时
    private String status;//0、1、2
    /**
     * Starts as an empty list, so data without a list key yields an empty list rather than null.
     */
    private List<ListMaterial> list = new ArrayList<>();//材料

    public String getCreateTime() {
        return createTime;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public String getStatus() {
        return status;
    }

    public List<ListMaterial> getList() {
        return list;
    }
}

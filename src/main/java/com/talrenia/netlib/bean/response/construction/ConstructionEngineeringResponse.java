/*
 * Wraps a list of EngineeringBean items that starts empty and can be replaced whole through
 * setList.
 */
package com.talrenia.netlib.bean.response.construction;

import com.talrenia.netlib.bean.general.EngineeringBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程列表（推荐、报名记录）
 */
public class ConstructionEngineeringResponse {
    /**
     * getList returns the stored list itself, so changes made through it alter this response;
     * after setList(null) it returns null.
     */
    private List<EngineeringBean> list = new ArrayList<>();

    public List<EngineeringBean> getList() {
        return list;
    }

    public void setList(List<EngineeringBean> list) {
        this.list = list;
    }
}

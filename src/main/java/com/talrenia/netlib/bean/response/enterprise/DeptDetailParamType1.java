/*
 * Wraps the engineer list for a company detail page; the list starts empty, and getList returns
 * the live list.
 */
package com.talrenia.netlib.bean.response.enterprise;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情，参数为1的信息（工程师）
 */
public class DeptDetailParamType1 {
    private List<EngineerResponse> list = new ArrayList<>();

    public List<EngineerResponse> getList() {
        return list;
    }

    public void setList(List<EngineerResponse> list) {
        this.list = list;
    }
}

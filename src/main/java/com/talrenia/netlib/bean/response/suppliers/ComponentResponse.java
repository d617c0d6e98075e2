/*
 * One component waiting for a supplier choice: id, name, quantity as text, and the candidate
 * suppliers as DeptDetailResponse items, whose selected flags can mark a pick.
 */
package com.talrenia.netlib.bean.response.suppliers;

import com.talrenia.netlib.bean.response.party_service.DeptDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个待选供应商的部件。
 */
public class ComponentResponse {

    private String componentsId;
    private String componentsName;
    private String amount;//数量
    /**
     * Starts empty, so a component with no candidates gives an empty list.
     */
    private List<DeptDetailResponse> deptList = new ArrayList<>();//可选供应商

    public String getComponentsId() {
        return componentsId;
    }

    public String getComponentsName() {
        return componentsName;
    }

    public String getAmount() {
        return amount;
    }

    public List<DeptDetailResponse> getDeptList() {
        return deptList;
    }
}

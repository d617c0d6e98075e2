/*
 * Keeps owner contract entries in two lists of the same type, one for entries not yet under
 * construction and one for completed entries. Both start empty and are returned by reference, and
 * nothing here moves an entry from one list to the other.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 业主合同管理接口数据结构。
 */
public class OwnerContractListResponse implements Serializable {

    private List<ConstructionListResponse> constructionList=new ArrayList<>();//未施工
    private List<ConstructionListResponse> completeList=new ArrayList<>();//已完工

    public List<ConstructionListResponse> getCompleteList() {
        return completeList;
    }

    public void setCompleteList(List<ConstructionListResponse> completeList) {
        this.completeList = completeList;
    }

    public List<ConstructionListResponse> getConstructionList() {
        return constructionList;
    }

    public void setConstructionList(List<ConstructionListResponse> constructionList) {
        this.constructionList = constructionList;
    }
}

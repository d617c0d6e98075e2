/*
 * Pairs an engineeringContractId with a list of ContractContentList entries and implements
 * Serializable. The list starts as an empty ArrayList, so getList is non-null until setList
 * replaces it.
 */
package com.talrenia.netlib.bean.response.construction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:    合同内容详情
 */
public class ContractContentResponse implements Serializable{

    private String engineeringContractId;
    private List<ContractContentList> list = new ArrayList<>();

    public String getEngineeringContractId() {
        return engineeringContractId;
    }

    public void setEngineeringContractId(String engineeringContractId) {
        this.engineeringContractId = engineeringContractId;
    }

    public List<ContractContentList> getList() {
        return list;
    }

    public void setList(List<ContractContentList> list) {
        this.list = list;
    }
}

/*
 * Wraps a single list of CodeNameType entries; the list starts as an empty ArrayList, and getList
 * returns that list itself.
 */
package com.talrenia.netlib.bean.response.construction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 合同内容分组
 */
public class ContractContentList implements Serializable {
    private List<CodeNameType> list = new ArrayList<>();

    public List<CodeNameType> getList() {
        return list;
    }

    public void setList(List<CodeNameType> list) {
        this.list = list;
    }
}

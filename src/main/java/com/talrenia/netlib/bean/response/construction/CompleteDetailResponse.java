/*
 * Describes a finished construction: remake text, a time, attached files as ManyResponse items and
 * quantities as QuantitiesResponse items.
 */
package com.talrenia.netlib.bean.response.construction;

import com.talrenia.netlib.bean.response.enterprise.ManyResponse;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工完成详情
 */
public class CompleteDetailResponse {
    private String remake;
    private String time;
    /**
     * Both lists start empty. When a parser builds the object through its no-arg constructor, as
     * Gson does, an omitted list stays empty. An explicit null in the data, or null passed to
     * setFileList or setList, leaves the field null.
     */
    private List<ManyResponse> fileList = new ArrayList<>();
    private List<QuantitiesResponse> list = new ArrayList<>();

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ManyResponse> getFileList() {
        return fileList;
    }

    public void setFileList(List<ManyResponse> fileList) {
        this.fileList = fileList;
    }

    public List<QuantitiesResponse> getList() {
        return list;
    }

    public void setList(List<QuantitiesResponse> list) {
        this.list = list;
    }
}

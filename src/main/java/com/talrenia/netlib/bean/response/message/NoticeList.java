/*
 * Wraps a list of notice records. The list starts empty, and its getter returns that same list, so
 * callers can add to it directly.
 */
package com.talrenia.netlib.bean.response.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表数据结构
 */
public class NoticeList implements Serializable { //通知
    private List<NoticeListResponse> records=new ArrayList<>();

    public List<NoticeListResponse> getRecords() {
        return records;
    }

    public void setRecords(List<NoticeListResponse> records) {
        this.records = records;
    }
}

/*
 * Wraps one page of service records; the list starts empty, so a page without a records key yields
 * no items rather than null.
 */
package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一页服务记录。
 */
public class ServiceRecordList implements Serializable {

    private List<ServiceRecord> records = new ArrayList<>();

    public List<ServiceRecord> getRecords() {
        return records;
    }
}

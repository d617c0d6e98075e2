/*
 * Wraps one ServiceRecordList in the field list, created at construction, so getList returns null
 * only if setList is passed null.
 */
package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;

/**
 * 服务记录接口数据结构。
 */
public class ServiceRecordResponse implements Serializable {

    private ServiceRecordList list=new ServiceRecordList();

    public ServiceRecordList getList() {
        return list;
    }

    public void setList(ServiceRecordList list) {
        this.list = list;
    }
}

/*
 * Holds name, type and status filters for a service record query; each is a mutable string that is
 * null until set.
 */
package com.talrenia.netlib.bean.request.party_service;

/**
 * 服务记录查询
 */
public class ServiceRecordRequest {
    private String name;
    private String type;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

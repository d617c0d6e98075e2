package com.talrenia.netlib.bean.response.party_service;

/**
 * 服务状态节点。name and date are parallel comma-separated lists.
 */
public class StatusNodeResponse {

    private String name;//节点名称，逗号分隔
    private String date;//节点时间，逗号分隔

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}

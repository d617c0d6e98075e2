/*
 * Holds id and name filters for a technical document query, plus a projectId that has a getter but
 * no setter here.
 */
package com.talrenia.netlib.bean.request.engineering;

/**
 * 技术文件查询
 */
public class TechnicalDocumentRequest {
    private String id;
    private String name;
    private String projectId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectId() {
        return projectId;
    }
}

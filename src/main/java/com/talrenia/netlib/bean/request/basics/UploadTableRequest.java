/*
 * Holds the parameters for a file download: a type selector plus brandId and projectId, all
 * strings that default to null.
 */
package com.talrenia.netlib.bean.request.basics;

/**
 * 文件下载参数
 */
public class UploadTableRequest {
    /**
     * type is a free string; nothing in this class restricts its values.
     */
    private String type;
    private String brandId;
    private String projectId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}

/*
 * Holds one operation on a project's progress: projectId, the progressId acted on, a type, remake
 * text and a fileId.
 */
package com.talrenia.netlib.bean.request.suppliers;

/**
 * 工程进度操作
 */
public class OperationProgressRequest {
    private String projectId;
    private String remake;
    /**
     * type is a plain string; this class does not restrict which operations it names.
     */
    private String type;
    private String progressId;
    /**
     * There is a single fileId, so one operation carries at most one file, unlike the request
     * classes built on file id lists.
     */
    private String fileId;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProgressId() {
        return progressId;
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}

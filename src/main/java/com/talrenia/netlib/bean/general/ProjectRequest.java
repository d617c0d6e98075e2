/*
 * Carries the single projectId filter for a per-project home query; it stays null until
 * setProjectId is called.
 */
package com.talrenia.netlib.bean.general;

/**
 * 首页按工程查询
 */
public class ProjectRequest {
    private String projectId;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}

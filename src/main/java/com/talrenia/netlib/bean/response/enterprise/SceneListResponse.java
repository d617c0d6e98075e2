/*
 * Holds one company case entry: the company's short and full names, a scene name, a logo and an
 * icon, each a String with a plain getter and setter.
 */
package com.talrenia.netlib.bean.response.enterprise;

/**
 * 企业案例，结构装修三方链接
 */
public class SceneListResponse {
    /**
     * deptName and fullName are separate fields; nothing here keeps them consistent with each
     * other.
     */
    private String deptName;
    private String fullName;
    private String sceneName;
    private String logo;
    private String icon;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

/*
 * Describes one engineering project that is under construction or in use: its id, name,
 * department, end, progress and logo. All are read-write strings.
 */
package com.talrenia.netlib.bean.response.construction;

/**
 * 施工中/投入使用工程
 */
public class ConstructionWorkResponse {
    private String engineeringId;
    private String engineeringName;
    private String deptName;
    /**
     * engineeringEnd is text, so any date comparison needs parsing first.
     */
    private String engineeringEnd;
    /**
     * progress is a string as well; a value such as "75" must be parsed before it can be used as a
     * number.
     */
    private String progress;
    /**
     * logo is a string reference, not image data, like the logo fields of the other beans.
     */
    private String logo;

    public String getEngineeringId() {
        return engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getEngineeringEnd() {
        return engineeringEnd;
    }

    public void setEngineeringEnd(String engineeringEnd) {
        this.engineeringEnd = engineeringEnd;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}

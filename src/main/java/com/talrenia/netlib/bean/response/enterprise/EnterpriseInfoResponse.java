/*
 * Holds a company's identity and profile as eleven Strings with plain getters and setters: id,
 * full and short names, logo, number, score, a certification flag, an address note, description,
 * business scope and qualification. It is Serializable with no declared serialVersionUID, so
 * changing the field set changes the computed id, and old serialized copies will then not load.
 */
package com.talrenia.netlib.bean.response.enterprise;

import java.io.Serializable;

/**
 * 企业信息数据结构
 */
public class EnterpriseInfoResponse implements Serializable {
    private String deptId;
    private String fullName;
    private String simpleName;
    private String logo;
    private String number;
    /**
     * score is text; parse it before numeric use, and note that parsing throws on an empty string.
     */
    private String score;
    /**
     * isCertification is a string flag rather than a boolean; test it with equals, and treat null
     * as its own case, since a missing value stays null.
     */
    private String isCertification;
    private String addressRemark;
    private String description;
    private String business;
    private String qualification;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public String getAddressRemark() {
        return addressRemark;
    }

    public void setAddressRemark(String addressRemark) {
        this.addressRemark = addressRemark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }
}

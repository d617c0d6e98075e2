/*
 * Holds a company's profile text (full name, description, address, area, business scope,
 * qualification and equipment detail) as seven strings with plain getters and setters. It
 * implements Serializable with no declared serialVersionUID, so the runtime computes one from the
 * class shape, and adding or renaming a field changes that id and stops older serialized copies
 * from loading.
 */
package com.talrenia.netlib.bean.response.enterprise;

import java.io.Serializable;

/**
 * 企业详情，参数为4的信息（简介）
 */
public class DeptDetailParamType4 implements Serializable {
    private String fullName;
    /**
     * description may be long free text; nothing here trims or limits it.
     */
    private String description;
    private String address;
    private String area;
    private String business;
    private String qualification;
    private String equipmentDetil;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getEquipmentDetil() {
        return equipmentDetil;
    }

    public void setEquipmentDetil(String equipmentDetil) {
        this.equipmentDetil = equipmentDetil;
    }
}

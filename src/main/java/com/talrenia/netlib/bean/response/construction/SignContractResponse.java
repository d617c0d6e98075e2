/*
 * Holds one construction contract record as eight private String fields, each read and written
 * through a plain getter and setter with no checks or conversion. It implements Serializable
 * without declaring a serialVersionUID, so the runtime derives one from the class shape, and
 * adding or removing a field changes it.
 */
package com.talrenia.netlib.bean.response.construction;

import java.io.Serializable;

/**
 * 施工合同
 */
public class SignContractResponse implements Serializable {
    private String id;
    private String name;
    private String brandId;
    private String brandName;
    private String engineeringId;
    /**
     * contractPath is stored exactly as given; nothing here builds or checks it.
     */
    private String contractPath;
    private String logo;
    /**
     * status is kept as text, so compare it with equals rather than ==.
     */
    private String status;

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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getEngineeringId() {
        return engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public String getContractPath() {
        return contractPath;
    }

    public void setContractPath(String contractPath) {
        this.contractPath = contractPath;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

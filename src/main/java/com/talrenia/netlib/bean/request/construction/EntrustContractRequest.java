/*
 * Holds an entrust contract submission: a fileId, the engineeringId it belongs to, and a name and
 * phone.
 */
package com.talrenia.netlib.bean.request.construction;

/**
 * 委托合同
 */
public class EntrustContractRequest {
    /**
     * The file id is stored as a string, and this class does not check that it refers to an
     * existing file.
     */
    private String fileId;
    private String engineeringId;
    private String name;
    private String phone;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getEngineeringId() {
        return engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

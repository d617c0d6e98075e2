/*
 * Gathers the values of a contract form for one engineeringContractId: way, start time, invoice,
 * warranty, phone, fax, bank details, remarks, a fileId and a name.
 */
package com.talrenia.netlib.bean.request.construction;

/**
 * 合同填写，字段也由 FillContractActivity 按名称反射赋值
 */
public class ContractEditRequest {
    /**
     * This is the only field with a setter. The other twelve can be read through methods but not
     * written through them.
     */
    private String engineeringContractId;
    /**
     * Values are matched to fields by name, and CodeNameType.code carries those names. Renaming a
     * field such as contractWay breaks the match for the form item whose code holds that name.
     */
    private String contractWay;
    /**
     * startTime is plain text, so this class checks no date format.
     */
    private String startTime;
    private String invoice;
    private String warranty;
    private String phone;
    private String fax;
    private String bankName;
    private String bankAccount;
    private String bankNumber;
    private String remarks;
    private String fileId;
    private String name;

    public String getEngineeringContractId() {
        return engineeringContractId;
    }

    public void setEngineeringContractId(String engineeringContractId) {
        this.engineeringContractId = engineeringContractId;
    }

    public String getContractWay() {
        return contractWay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getWarranty() {
        return warranty;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getFileId() {
        return fileId;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds a brand contract's public account: a contractId plus bankAccount, bankName and bankNumber.
 */
package com.talrenia.netlib.bean.request.suppliers;

/**
 * 品牌合同对公账户
 */
public class BrandContractRequest {
    private String contractId;
    /**
     * All three bank values are strings, so account numbers keep leading zeros: "0012" stays
     * "0012", which a numeric type would lose.
     */
    private String bankAccount;
    private String bankName;
    private String bankNumber;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }
}

/*
 * Pairs a brand contract id and its read flag with the bank account that receives payment: the
 * bank, the account holder and the account number, all read-only text.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;

/**
 * 品牌合同与收款账户。
 */
public class ContractResponse implements Serializable {

    private String contractId;
    private String isRead;//1已读
    private String bankName;//开户行
    private String bankAccount;//户名
    /**
     * Kept as a string, which preserves leading zeros and long digit runs.
     */
    private String bankNumber;//账号

    public String getContractId() {
        return contractId;
    }

    public String getIsRead() {
        return isRead;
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
}

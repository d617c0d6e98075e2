/*
 * Carries the details of one deposit account: bank, margin, account address, account, card number
 * and an explanation. It does not implement Serializable and has no collections or defaults, so
 * every field stays null until its setter is called.
 */
package com.talrenia.netlib.bean.response.party_service;

public class EarnestMoneyBankResponse { //保证金账户信息
    private String bank;
    /**
     * Margin is a String, so any amount arrives and leaves as text with no numeric check.
     */
    private String margin;
    private String accountAddress;
    private String account;
    private String cardNumber;
    private String explain;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getAccountAddress() {
        return accountAddress;
    }

    public void setAccountAddress(String accountAddress) {
        this.accountAddress = accountAddress;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}

/*
 * Carries a phone number and an sms value as plain mutable strings; both start null until set.
 */
package com.talrenia.netlib.bean.request.basics;

/**
 * 短信验证码/修改手机号
 */
public class GetCodeRequest {
    private String phone;
    private String sms;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }
}

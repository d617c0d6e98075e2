/*
 * Holds the fields of a code-based login: username, the sms code and a registrationId. All three
 * are mutable strings that start null.
 */
package com.talrenia.netlib.bean.request.basics;

/**
 * 验证码登录
 */
public class LoginRequest {
    private String username;
    private String sms;
    private String registrationId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}

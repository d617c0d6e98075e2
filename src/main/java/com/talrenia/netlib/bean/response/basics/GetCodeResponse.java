/*
 * Returns the issued smsCode as a single read-only string.
 */
package com.talrenia.netlib.bean.response.basics;

/**
 * 短信验证码
 */
public class GetCodeResponse {
    private String smsCode;

    public String getSmsCode() {
        return smsCode;
    }
}

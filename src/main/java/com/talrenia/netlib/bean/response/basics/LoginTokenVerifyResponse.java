/*
 * Holds the phone and a string code returned by token verification.
 */
package com.talrenia.netlib.bean.response.basics;

/**
 * 极光 token 校验结果，code 为 "8000" 时成功
 */
public class LoginTokenVerifyResponse {
    private String phone;
    /**
     * code is a String, so success is checked by text equality with "8000", not as a number.
     */
    private String code;

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }
}

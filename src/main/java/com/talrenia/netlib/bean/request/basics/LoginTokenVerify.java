/*
 * Wraps one loginToken for verification; it has a setter only, so code can write it but not read
 * it back.
 */
package com.talrenia.netlib.bean.request.basics;

/**
 * 极光一键登录 token 校验（JSON 请求体）
 */
public class LoginTokenVerify {
    private String loginToken;

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
}

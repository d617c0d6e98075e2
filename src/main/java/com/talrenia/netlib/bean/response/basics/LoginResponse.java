/*
 * Holds the logged-in user's profile and authorization. It is Serializable for passing between
 * screens, and toString turns it into JSON.
 */
package com.talrenia.netlib.bean.response.basics;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * 登录用户信息，经 Intent/Bundle 传递
 */
public class LoginResponse implements Serializable {
    private String account;
    private String id;
    private String type;
    /**
     * authorization has a getter only, so it can be filled only by field-level deserialization; it
     * is carried along in the JSON that toString writes.
     */
    private String authorization;
    private String name;
    private String email;
    private String messageNotice;
    private String serviceNotice;
    private String deptName;

    public String getAccount() {
        return account;
    }

    /**
     * account and type are the only fields with setters, so these two can change after login while
     * the rest stay as received.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMessageNotice() {
        return messageNotice;
    }

    public String getServiceNotice() {
        return serviceNotice;
    }

    public String getDeptName() {
        return deptName;
    }

    /**
     * 以 JSON 保存到 Constants.USERINFO，读回时用 Gson 解析。
     */
    @Override
    public String toString() {
        // A new Gson is built on each call. By default it skips null fields, so an object with
        // only type set becomes {"type":"..."}. Any string concatenation of this object also
        // produces this JSON.
        return new Gson().toJson(this);
    }
}

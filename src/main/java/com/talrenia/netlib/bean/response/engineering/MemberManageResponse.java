/*
 * Holds one company member's id, contact details, avatar and status as strings; only name and
 * email have setters, so those two are the only editable fields.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;

/**
 * 企业成员。
 */
public class MemberManageResponse implements Serializable {

    private String userId;
    private String name;
    private String phone;
    private String email;
    private String avatar;//头像
    /**
     * status is a string, so compare it with equals, never ==.
     */
    private String status;//1启用

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStatus() {
        return status;
    }
}

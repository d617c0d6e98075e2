/*
 * Holds one contact entry to add or edit: status, userId, name, phone and emile. All are mutable
 * strings.
 */
package com.talrenia.netlib.bean.request.engineering;

/**
 * 通讯录成员新增/修改
 */
public class AddOrEditMemberRequest {
    /**
     * Every field starts null and has both a getter and a setter, so an unset field reads back as
     * null.
     */
    private String status;
    private String userId;
    private String name;
    private String phone;
    /**
     * The field is named emile exactly as written, so any code that matches fields by name must
     * use emile.
     */
    private String emile;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmile() {
        return emile;
    }

    public void setEmile(String emile) {
        this.emile = emile;
    }
}

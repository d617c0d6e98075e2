/*
 * Holds profile updates: name, email and the two notice switches, messageNotice and serviceNotice,
 * all strings.
 */
package com.talrenia.netlib.bean.request.setting;

/**
 * 修改用户信息
 */
public class UserUpdateRequest {
    private String name;
    private String email;
    /**
     * The notice switches are strings, not booleans, matching the String values that LoginResponse
     * returns for the same names, so they can be copied across unchanged.
     */
    private String messageNotice;
    private String serviceNotice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessageNotice() {
        return messageNotice;
    }

    public void setMessageNotice(String messageNotice) {
        this.messageNotice = messageNotice;
    }

    public String getServiceNotice() {
        return serviceNotice;
    }

    public void setServiceNotice(String serviceNotice) {
        this.serviceNotice = serviceNotice;
    }
}

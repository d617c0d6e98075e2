/*
 * Describes one message-list entry: the sender's names and logo, the message time, text and
 * status, plus two ids, all stored as Strings. Accessors only copy values in and out with no
 * parsing, so time and status keep whatever text they were given, and every field is null until
 * set.
 */
package com.talrenia.netlib.bean.response.message;

import java.io.Serializable;

/**
 * 消息管理响应数据结构。
 */
public class MessagesList implements Serializable {
    private String fullName;
    private String logo;
    /**
     * Stored as text; this class does no date parsing, so any ordering by time would compare
     * strings.
     */
    private String messageTime;
    private String messageContant;
    private String messageStatus;
    private String simpleName;
    /**
     * Together with engineeringId, these are the only identifiers the entry carries; the class has
     * no field of its own named id.
     */
    private String rightBrandId;
    private String engineeringId;

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessageContant() {
        return messageContant;
    }

    public void setMessageContant(String messageContant) {
        this.messageContant = messageContant;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getRightBrandId() {
        return rightBrandId;
    }

    public void setRightBrandId(String rightBrandId) {
        this.rightBrandId = rightBrandId;
    }

    public String getEngineeringId() {
        return engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }
}

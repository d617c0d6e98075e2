/*
 * Holds four string values for adding a message and exposes them only through plain getters and
 * setters. No field has a default, so each one reads as null until its setter is called.
 */
package com.talrenia.netlib.bean.request.basics;

/**
 * 描述:    新增消息
 */
public class MessageAddRequest {

    private String type;
    private String rightBrandId;
    private String fileId;
    /**
     * The field is spelled messageContant, and its getter and setter keep that spelling, so a
     * rename has to change all three together.
     */
    private String messageContant;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRightBrandId() {
        return rightBrandId;
    }

    public void setRightBrandId(String rightBrandId) {
        this.rightBrandId = rightBrandId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getMessageContant() {
        return messageContant;
    }

    public void setMessageContant(String messageContant) {
        this.messageContant = messageContant;
    }
}

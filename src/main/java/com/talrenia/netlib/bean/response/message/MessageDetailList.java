/*
 * Holds one chat message as nine String fields, each with a plain getter and setter: the type, the
 * content, a file path, the file's final name and size, the sender's short name, a time, a logo
 * and a brand id.
 */
package com.talrenia.netlib.bean.response.message;

/**
 * 聊天消息，经 Gson 转成 MessageChatMultiItem，字段名须一致
 */
public class MessageDetailList {
    /**
     * messageType is a string code; compare it with equals, never ==.
     */
    private String messageType;
    private String messageContant;
    private String path;
    private String finalName;
    /**
     * fileSizeKb is text, so it must be parsed before any size arithmetic, and it stays null
     * unless set.
     */
    private String fileSizeKb;
    private String simpleName;
    /**
     * createTime is kept raw; no date parsing happens here.
     */
    private String createTime;
    private String logo;
    private String leftBrandId;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageContant() {
        return messageContant;
    }

    public void setMessageContant(String messageContant) {
        this.messageContant = messageContant;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFinalName() {
        return finalName;
    }

    public void setFinalName(String finalName) {
        this.finalName = finalName;
    }

    public String getFileSizeKb() {
        return fileSizeKb;
    }

    public void setFileSizeKb(String fileSizeKb) {
        this.fileSizeKb = fileSizeKb;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLeftBrandId() {
        return leftBrandId;
    }

    public void setLeftBrandId(String leftBrandId) {
        this.leftBrandId = leftBrandId;
    }
}

/*
 * Holds one notice as seven String fields and a check flag, each with a plain getter and setter;
 * because it is Serializable with no declared serialVersionUID, its serialized form depends on
 * this exact set of fields.
 */
package com.talrenia.netlib.bean.response.message;

import java.io.Serializable;

/**
 * 通知
 */
public class NoticeListResponse implements Serializable {
    private String noticeId;
    private String type;
    private String name;
    private String contant;
    private String remarks;
    private String createTime;
    /**
     * isRead is a string flag, so mark-as-read logic must compare the text with equals and handle
     * null.
     */
    private String isRead;
    /**
     * check is a primitive boolean that starts false; it is the one field not typed as String.
     */
    private boolean check;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContant() {
        return contant;
    }

    public void setContant(String contant) {
        this.contant = contant;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

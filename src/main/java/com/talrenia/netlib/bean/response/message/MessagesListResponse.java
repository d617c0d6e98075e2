/*
 * Holds the message home screen data: a phone string, a notice count and a list of MessagesList
 * entries.
 */
package com.talrenia.netlib.bean.response.message;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息首页
 */
public class MessagesListResponse {
    private String phone;
    /**
     * noticeNum is a primitive int, so it reads 0 when never set and cannot be null.
     */
    private int noticeNum;
    private List<MessagesList> messagesList = new ArrayList<>();

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public List<MessagesList> getMessagesList() {
        return messagesList;
    }

    public void setMessagesList(List<MessagesList> messagesList) {
        this.messagesList = messagesList;
    }
}

/*
 * Builds one feedback entry: a type, image file ids, content text and a contact.
 */
package com.talrenia.netlib.bean.request.setting;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈（JSON 请求体），list 为图片文件 id
 */
public class FeedbackRequest {
    private String type;
    /**
     * Created empty and returned live by getList, so images are added by id in place; the other
     * fields can only be written.
     */
    private List<String> list = new ArrayList<>();
    private String content;
    private String contact;

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getList() {
        return list;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}

/*
 * Holds a type flag plus a share path and title, all strings exposed through getters, with no
 * setters.
 */
package com.talrenia.netlib.bean.response.engineering;

public class IsConfirmReferResponse {

    private String type;//1时可分享、跳过
    private String path;//分享地址
    private String content;//分享标题

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getContent() {
        return content;
    }
}

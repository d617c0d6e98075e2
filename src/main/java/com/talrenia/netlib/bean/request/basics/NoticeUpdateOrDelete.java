/*
 * Carries an action type and a batch of notice ids for mark-read or delete calls.
 */
package com.talrenia.netlib.bean.request.basics;

/**
 * 消息已读/删除，ids 以逗号分隔
 */
public class NoticeUpdateOrDelete {
    private String type;
    /**
     * This is a single string, so three ids travel as "1,2,3" rather than as a list.
     */
    private String ids;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}

package com.talrenia.yubuild.entity;

/**
 * One step of a service record's progress timeline: its name and date.
 */
public class StatusNode {

    private String node;
    private String date;

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}

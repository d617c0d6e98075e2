/*
 * Holds one listing entry with a name, a type, a path and a picture, each a String with a plain
 * getter and setter.
 */
package com.talrenia.netlib.bean.response.enterprise;

/**
 * 学院列表数据结构
 */
public class CollegeListResponse {
    private String name;
    /**
     * type is a string code; compare it with equals, since == tests identity rather than content.
     */
    private String type;
    private String path;
    private String picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}

/*
 * Holds the filters for the recommended engineering list: name, constructionType, type and desc.
 * Each is a mutable string that defaults to null.
 */
package com.talrenia.netlib.bean.request.construction;

/**
 * 推荐工程列表查询
 */
public class ConstructionEngineeringRequest {
    /**
     * name is passed through as given; nothing here trims or validates it, and the same holds for
     * the other three filters.
     */
    private String name;
    private String constructionType;
    private String type;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConstructionType() {
        return constructionType;
    }

    public void setConstructionType(String constructionType) {
        this.constructionType = constructionType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

/*
 * Carries brand list filters: projectId, componentsId, name and type. It is Serializable so the
 * same filters can move between screens.
 */
package com.talrenia.netlib.bean.request.suppliers;

import java.io.Serializable;

/**
 * 品牌列表查询，经 Intent 传递
 */
public class BrandsListRequest implements Serializable {
    /**
     * Each of the four fields is a String, so the object serializes as is. Adding a field of a
     * non-serializable type would make writing it into an Intent throw NotSerializableException.
     */
    private String projectId;
    private String componentsId;
    private String name;
    private String type;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getComponentsId() {
        return componentsId;
    }

    public void setComponentsId(String componentsId) {
        this.componentsId = componentsId;
    }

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
}

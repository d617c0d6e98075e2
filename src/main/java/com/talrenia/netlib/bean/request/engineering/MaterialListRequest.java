/*
 * Holds the filters for a material list query: a sceneLogId, a name and a deptId.
 */
package com.talrenia.netlib.bean.request.engineering;

/**
 * 材料列表查询
 */
public class MaterialListRequest {
    private String sceneLogId;
    private String name;
    /**
     * deptId is one more independent string filter; setting it changes none of the others.
     */
    private String deptId;

    public String getSceneLogId() {
        return sceneLogId;
    }

    public void setSceneLogId(String sceneLogId) {
        this.sceneLogId = sceneLogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}

/*
 * Adds a material or working-hours entry to one sceneLogId. type picks the kind, and workingHours,
 * materialId and num carry the entry's values.
 */
package com.talrenia.netlib.bean.request.engineering;

/**
 * 新增材料/工时
 */
public class SceneLogMaterialRequest {
    private String sceneLogId;
    private String type;
    private String workingHours;
    private String materialId;
    /**
     * num and workingHours are strings, so a quantity of 2.5 travels as the text "2.5". Any range
     * check has to happen outside this class.
     */
    private String num;

    public String getSceneLogId() {
        return sceneLogId;
    }

    public void setSceneLogId(String sceneLogId) {
        this.sceneLogId = sceneLogId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

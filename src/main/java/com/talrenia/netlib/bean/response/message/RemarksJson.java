/*
 * Holds the fields of one message's remark: waitType, simpleName, brandId, type, engineeringId and
 * sceneLogId, each a plain String. The class only stores them; no field is parsed or checked, and
 * none is required before use.
 */
package com.talrenia.netlib.bean.response.message;

import java.io.Serializable;

/**
 * 消息数据结构.
 */
public class RemarksJson implements Serializable {
    private String waitType;
    private String simpleName;
    private String brandId;
    private String type;
    private String engineeringId;

    private String sceneLogId;//过程资料数据id

    public String getSceneLogId() {
        return sceneLogId;
    }

    public void setSceneLogId(String sceneLogId) {
        this.sceneLogId = sceneLogId;
    }

    public String getWaitType() {
        return waitType;
    }

    public void setWaitType(String waitType) {
        this.waitType = waitType;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEngineeringId() {
        return engineeringId;
    }

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    /**
     * toString lists five of the six fields. sceneLogId is not included, so it will not show in
     * any text built from this method.
     */
    @Override
    public String toString() {
        return "RemarksJson{" +
                "waitType='" + waitType + '\'' +
                ", simpleName='" + simpleName + '\'' +
                ", brandId='" + brandId + '\'' +
                ", type='" + type + '\'' +
                ", engineeringId='" + engineeringId + '\'' +
                '}';
    }
}

/*
 * Holds engineeringNum and sceneNum as strings rather than integers, so a caller doing arithmetic
 * must parse each one and handle null first.
 */
package com.talrenia.netlib.bean.response.construction;

/**
 * 描述:    未读数量
 */
public class IsReadNumResponse {

    private String engineeringNum;
    private String sceneNum;

    public String getEngineeringNum() {
        return engineeringNum;
    }

    public void setEngineeringNum(String engineeringNum) {
        this.engineeringNum = engineeringNum;
    }

    public String getSceneNum() {
        return sceneNum;
    }

    public void setSceneNum(String sceneNum) {
        this.sceneNum = sceneNum;
    }
}

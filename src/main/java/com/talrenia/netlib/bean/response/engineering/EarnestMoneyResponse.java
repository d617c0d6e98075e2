/*
 * Holds one deposit record in fourteen String fields, all exposed only through getters, so nothing
 * can change them through the class's public methods.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;

/**
 * 一笔保证金。An entry is either a project (engineering fields) or a service (scene fields).
 */
public class EarnestMoneyResponse implements Serializable {

    private String engineeringId;//项目id（服务类为空）
    private String engineeringNumber;//工程编号
    private String engineeringName;//工程名称
    /**
     * sceneLogId and engineeringId are separate fields; check which one is filled before using
     * either as a key.
     */
    private String sceneLogId;//服务记录id
    private String sceneNumber;//服务编号
    private String sceneName;//服务名称
    private String deptName;//企业名称
    private String detailName;//服务明细名称
    private String logo;
    private String icon;
    /**
     * margin is an amount held as text; parse it, for example with BigDecimal, before summing
     * entries.
     */
    private String margin;//保证金
    private String status;//状态文字
    /**
     * color is stored as the raw text received, so a malformed value only shows up when something
     * converts it.
     */
    private String color;//状态颜色 #RRGGBB
    /**
     * createTime is kept as a string, with no date parsing here.
     */
    private String createTime;

    public String getEngineeringId() {
        return engineeringId;
    }

    public String getEngineeringNumber() {
        return engineeringNumber;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

    public String getSceneLogId() {
        return sceneLogId;
    }

    public String getSceneNumber() {
        return sceneNumber;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getLogo() {
        return logo;
    }

    public String getIcon() {
        return icon;
    }

    public String getMargin() {
        return margin;
    }

    public String getStatus() {
        return status;
    }

    public String getColor() {
        return color;
    }

    public String getCreateTime() {
        return createTime;
    }
}

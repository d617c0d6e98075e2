/*
 * Holds one service record as flat text fields: ids and number, the creation, assignment and
 * pickup times, the picking enterprise, the site address and coordinates, the people responsible,
 * and the labour and price figures. Some fields have setters so a screen can build or patch a
 * record before handing it on; the rest are read-only once filled. Every field is a String, so
 * numbers such as coordinates or prices must be parsed by the reader, and any key the data leaves
 * out stays null.
 */
package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;

/**
 * 一条服务记录。Passed between screens in an Intent; every field is text.
 */
public class ServiceRecord implements Serializable {

    private String sceneLogId;//服务记录id
    private String sceneId;
    private String sceneNumber;//服务编号
    private String sceneName;
    private String detailName;//服务明细名称
    private String icon;
    private String type;
    private String status;
    private String content;//内容
    private String createTime;//发起时间
    private String assignedTime;//指派时间
    private String pickTime;//接单时间
    private String pickDeptId;//接单企业id
    private String deptId;
    private String deptName;
    private String fullName;
    private String logo;
    private String deptAddress;
    private String address;
    /**
     * Coordinates arrive as text, so parse both before use; Double.parseDouble throws on null and
     * on an empty string.
     */
    private String latitude;
    private String longitude;
    /**
     * name/phone and headName/headPhone are separate pairs; setPhone changes only phone, never
     * headPhone.
     */
    private String name;//负责人
    private String phone;
    private String headName;//负责人
    private String headPhone;
    private String workersName;//工程师
    /**
     * workingHours is the hour count and workHours the labour cost, despite the similar names;
     * setWorkingHours touches only the former.
     */
    private String workingHours;//工时
    private String workHours;//工时费
    /**
     * totalPrice has its own setter and is not computed from workHours or any other field in this
     * class.
     */
    private String totalPrice;
    private String isOperation;//1时深色显示
    /**
     * Text flag where "0" marks unread; this class has no setter for it.
     */
    private String isRead;//0未读

    public String getSceneLogId() {
        return sceneLogId;
    }

    public void setSceneLogId(String sceneLogId) {
        this.sceneLogId = sceneLogId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneNumber() {
        return sceneNumber;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAssignedTime() {
        return assignedTime;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getPickDeptId() {
        return pickDeptId;
    }

    public void setPickDeptId(String pickDeptId) {
        this.pickDeptId = pickDeptId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLogo() {
        return logo;
    }

    public String getDeptAddress() {
        return deptAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadName() {
        return headName;
    }

    public String getHeadPhone() {
        return headPhone;
    }

    public String getWorkersName() {
        return workersName;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIsOperation() {
        return isOperation;
    }

    public String getIsRead() {
        return isRead;
    }
}

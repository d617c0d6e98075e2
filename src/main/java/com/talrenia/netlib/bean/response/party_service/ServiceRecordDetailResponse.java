/*
 * Carries the detail of one service record: names and ids of the scene and the picking department,
 * courier, times, working hours, total price, phone and status, plus a list of progress entries
 * and one department detail object. All scalar values are Strings and are copied in and out
 * unchanged. The list and the department object are created empty at construction, so callers can
 * read or fill them without a null check until a setter replaces them.
 */
package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务记录详情接口数据结构。
 */
public class ServiceRecordDetailResponse implements Serializable {
    private String detailName;
    private String sceneName;
    private String sceneId;
    private String pickDeptId;
    /**
     * sceneLogId and sceneId are separate ids; nothing here ties one to the other.
     */
    private String sceneLogId;
    private String courier;
    private String pickTime;
    private String workingHours;
    /**
     * Held as text; no price arithmetic or formatting happens in this class.
     */
    private String totalPrice;
    private String createTime;
    private String phone;
    private String status;

    /**
     * The getter returns this same list, so items added through it stay in the record.
     */
    private List<ProgressWorkResponse> progressList=new ArrayList<>();

    /**
     * Starts as a fresh empty DeptDetailResponse, so getDept returns null only if setDept is given
     * null.
     */
    private DeptDetailResponse dept=new DeptDetailResponse();

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getPickDeptId() {
        return pickDeptId;
    }

    public void setPickDeptId(String pickDeptId) {
        this.pickDeptId = pickDeptId;
    }

    public String getSceneLogId() {
        return sceneLogId;
    }

    public void setSceneLogId(String sceneLogId) {
        this.sceneLogId = sceneLogId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getCourier() {
        return courier;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<ProgressWorkResponse> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<ProgressWorkResponse> progressList) {
        this.progressList = progressList;
    }

    public DeptDetailResponse getDept() {
        return dept;
    }

    public void setDept(DeptDetailResponse dept) {
        this.dept = dept;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

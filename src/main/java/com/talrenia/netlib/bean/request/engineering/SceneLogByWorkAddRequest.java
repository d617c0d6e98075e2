/*
 * Assembles a second order: phone, assigned worker ids, addressId, deptName, name, sceneDetailId,
 * sceneId and content.
 */
package com.talrenia.netlib.bean.request.engineering;

import java.util.ArrayList;
import java.util.List;

/**
 * 二次开单（JSON 请求体），workersId 与已选工人一一对应
 */
public class SceneLogByWorkAddRequest {
    private String phone;
    /**
     * Starts empty, and getWorkersId returns the same list. Because ids pair one-to-one with the
     * selected workers, choosing three workers means three entries here.
     */
    private List<String> workersId = new ArrayList<>();
    /**
     * addressId is the only single-value field with a getter, so it is the one value other code
     * can read back before sending.
     */
    private String addressId;
    private String deptName;
    private String name;
    private String sceneDetailId;
    private String sceneId;
    private String content;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getWorkersId() {
        return workersId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSceneDetailId(String sceneDetailId) {
        this.sceneDetailId = sceneDetailId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

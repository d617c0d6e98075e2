/*
 * Holds one department id plus two child lists, and each getter returns the list the object keeps,
 * so callers read and add to that same list. Both lists start empty rather than null, though a
 * setter may replace either with any list, including null.
 */
package com.talrenia.netlib.bean.response.enterprise;

import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情，参数为2的信息
 */
public class DeptDetailParamType2 {
    private String deptId;
    private List<EngineeringInfoResponse> list=new ArrayList<>();//提交的更多过程资料（子集）

    private List<SceneListResponse> sceneList=new ArrayList<>();//提交的更多结构装修三方链接(子集)

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public List<EngineeringInfoResponse> getList() {
        return list;
    }

    public void setList(List<EngineeringInfoResponse> list) {
        this.list = list;
    }

    public List<SceneListResponse> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<SceneListResponse> sceneList) {
        this.sceneList = sceneList;
    }
}

/*
 * Combines a list of EngineerResponse entries with a single ServiceRecord called sceneLog. Both
 * start non-null, as an empty ArrayList and a newly constructed ServiceRecord, so the getters
 * return objects on a new instance. The setters can replace either one, including with null.
 */
package com.talrenia.netlib.bean.response.construction;

import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:    现场日志详情（二次现场）
 */
public class SceneLogSecondSendSingleDetailResponse implements Serializable{

    private List<EngineerResponse> list = new ArrayList<>();


    public List<EngineerResponse> getList() {
        return list;
    }

    public void setList(List<EngineerResponse> list) {
        this.list = list;
    }

    private ServiceRecord sceneLog = new ServiceRecord();

    public ServiceRecord getSceneLog() {
        return sceneLog;
    }

    public void setSceneLog(ServiceRecord sceneLog) {
        this.sceneLog = sceneLog;
    }
}

/*
 * Holds a list of progress work entries together with a service record; the list starts empty and
 * is stored and returned by reference, without copies.
 */
package com.talrenia.netlib.bean.response.engineering;

import com.talrenia.netlib.bean.response.party_service.ProgressWorkResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectSceneProgressListResponse implements Serializable {

    private List<ProgressWorkResponse> list=new ArrayList<>();

    public List<ProgressWorkResponse> getList() {
        return list;
    }

    public void setList(List<ProgressWorkResponse> list) {
        this.list = list;
    }

    public ServiceRecord getSceneLog() {
        return sceneLog;
    }

    public void setSceneLog(ServiceRecord sceneLog) {
        this.sceneLog = sceneLog;
    }

    /**
     * Created with the response, so getSceneLog is non-null until setSceneLog receives null.
     */
    private ServiceRecord sceneLog=new ServiceRecord();


}

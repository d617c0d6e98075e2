/*
 * Names one sceneLogId and the worker ids to assign to it.
 */
package com.talrenia.netlib.bean.request.construction;

import java.util.ArrayList;
import java.util.List;

/**
 * 维保服务指派工人（JSON 请求体）
 */
public class AddSceneSceneWorkRequest {
    private String sceneLogId;
    /**
     * The list starts empty, and getWorkersId returns this same list, so callers add worker ids to
     * it directly.
     */
    private List<String> workersId = new ArrayList<>();

    public void setSceneLogId(String sceneLogId) {
        this.sceneLogId = sceneLogId;
    }

    public List<String> getWorkersId() {
        return workersId;
    }
}

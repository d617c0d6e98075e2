/*
 * Builds a progress upload for one sceneLogId with a type, contant text and the attached file ids.
 */
package com.talrenia.netlib.bean.request.engineering;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工过程上传（JSON 请求体），list 为文件 id
 */
public class SceneProgressAddRequest {
    private String type;
    private String contant;
    private String sceneLogId;
    /**
     * Created empty; getList returns this live list, so callers add ids in place.
     */
    private List<String> list = new ArrayList<>();

    public void setType(String type) {
        this.type = type;
    }

    public void setContant(String contant) {
        this.contant = contant;
    }

    public void setSceneLogId(String sceneLogId) {
        this.sceneLogId = sceneLogId;
    }

    public List<String> getList() {
        return list;
    }
}

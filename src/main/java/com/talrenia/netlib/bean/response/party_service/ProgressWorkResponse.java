package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务进度的一个节点。The adapters copy it into their list items through Gson, so the field
 * names must match those items.
 */
public class ProgressWorkResponse implements Serializable {

    private String type;//0-5，决定列表项布局
    private String name;
    private String contant;
    private String annotation;
    private String path;//图标
    private String createTime;
    private String sceneProgressId;
    private List<String> pathList = new ArrayList<>();//图片
    private List<WorkResponse> works = new ArrayList<>();//工人
}

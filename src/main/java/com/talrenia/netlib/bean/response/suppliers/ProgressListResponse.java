package com.talrenia.netlib.bean.response.suppliers;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程进度的一个节点。The adapters copy it into their list items through Gson, so the field
 * names must match those items.
 */
public class ProgressListResponse {

    private String progressId;
    private String type;//1-5，决定列表项布局
    private String name;
    private String describeRemake;
    private String createTime;
    private List<PathListResponse> pathList = new ArrayList<>();
    private List<QuantitiesResponse> quantities = new ArrayList<>();

    public String getProgressId() {
        return progressId;
    }
}

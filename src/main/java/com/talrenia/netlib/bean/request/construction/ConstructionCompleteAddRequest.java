/*
 * Builds a completion submission for one engineeringId, with remake, quantitiesId and the attached
 * file ids.
 */
package com.talrenia.netlib.bean.request.construction;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工完成提交（JSON 请求体），list 为文件 id
 */
public class ConstructionCompleteAddRequest {
    private String engineeringId;
    private String remake;
    private String quantitiesId;
    /**
     * Created empty; getList hands out this live list, so adding ids through it changes what is
     * submitted.
     */
    private List<String> list = new ArrayList<>();

    public void setEngineeringId(String engineeringId) {
        this.engineeringId = engineeringId;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setQuantitiesId(String quantitiesId) {
        this.quantitiesId = quantitiesId;
    }

    public List<String> getList() {
        return list;
    }
}

package com.talrenia.yubuild.activity.supplier.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrenia.netlib.bean.response.suppliers.PathListResponse;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;

import java.util.List;

/**
 * One node of a project's progress timeline, filled from a ProgressListResponse by a Gson round
 * trip (same JSON names). itemType 1..5 is set from type by the multi adapters.
 */
public class EngineeringProgressMultiItem implements MultiItemEntity {

    private int itemType;

    private String type;
    private String name;
    private String describeRemake;
    private String createTime;
    private List<PathListResponse> pathList;
    private List<QuantitiesResponse> quantities;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescribeRemake() {
        return describeRemake;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<PathListResponse> getPathList() {
        return pathList;
    }

    public List<QuantitiesResponse> getQuantities() {
        return quantities;
    }
}

/*
 * Holds one progress node of a service record for a multi-type list adapter: getItemType chooses
 * the row layout, and the getters supply its text, times, images and attached work entries. Only
 * itemType has a setter; the other fields are set through reflection by the Gson round trip.
 */
package com.talrenia.yubuild.activity.party_service.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrenia.netlib.bean.response.party_service.WorkResponse;

import java.util.List;

/**
 * One progress node of a service record, filled from a ProgressWorkResponse by a Gson round trip
 * (same JSON names). itemType 0..5 is set from type by ServiceRecordDetailMultiAdapter.
 */
public class ServiceRecordDetailMultiItem implements MultiItemEntity {

    /**
     * Stays 0 until setItemType is called. 0 is a valid type in the 0 to 5 range, so an item whose
     * type was never set is still shown, as a type-0 row.
     */
    private int itemType;

    private String type;
    private String name;
    private String contant;
    private String annotation;
    private String createTime;
    private String path;
    private String sceneProgressId;
    /**
     * Gson leaves a list null when its key is absent from the JSON, so readers of pathList and
     * works must allow null as well as empty.
     */
    private List<String> pathList;
    private List<WorkResponse> works;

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

    public String getContant() {
        return contant;
    }

    public String getAnnotation() {
        return annotation;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPath() {
        return path;
    }

    public String getSceneProgressId() {
        return sceneProgressId;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public List<WorkResponse> getWorks() {
        return works;
    }
}

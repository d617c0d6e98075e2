/*
 * Describes one service kind by id, name, icon and a type code, and owns the detail entries listed
 * under it.
 */
package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一种服务。
 */
public class ServiceListMenu implements Serializable {

    private String sceneId;
    private String name;
    private String icon;
    private String type;//1、2、3 决定打开的页面
    /**
     * Starts empty, so a kind sent without details still gives a list that can be looped over.
     */
    private List<ServiceListMenuDetail> detailList = new ArrayList<>();

    public String getSceneId() {
        return sceneId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public List<ServiceListMenuDetail> getDetailList() {
        return detailList;
    }
}

/*
 * One selectable entry under a service kind: the server id and name, plus a local selected flag
 * that starts false and is flipped by setSelected.
 */
package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;

/**
 * 服务类型下的一个明细。
 */
public class ServiceListMenuDetail implements Serializable {

    private String sceneDetailId;
    private String name;
    private boolean selected;//本地选中状态

    public String getSceneDetailId() {
        return sceneDetailId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

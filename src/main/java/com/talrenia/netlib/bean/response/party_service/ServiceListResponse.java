/*
 * Bundles the service menu list with the contact name, phone, default address id and deposit texts
 * used when placing an order.
 */
package com.talrenia.netlib.bean.response.party_service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务列表与下单用的联系信息。
 */
public class ServiceListResponse implements Serializable {

    private String name;//联系人
    private String phone;
    private String addressId;//默认地址id
    private String margin;//保证金
    private String marginExplain;//保证金说明
    private String serviceExplain;//服务说明地址
    /**
     * Several badge values packed into one string, so split it on commas to read them; a value
     * with no comma is a single badge.
     */
    private String sceneStatus;//各状态角标，逗号分隔
    private List<ServiceListMenu> list = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getMargin() {
        return margin;
    }

    /**
     * margin is the only field here with a setter, so a screen can replace the deposit amount
     * after the response arrives.
     */
    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getMarginExplain() {
        return marginExplain;
    }

    public String getServiceExplain() {
        return serviceExplain;
    }

    public String getSceneStatus() {
        return sceneStatus;
    }

    public List<ServiceListMenu> getList() {
        return list;
    }
}

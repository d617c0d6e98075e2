/*
 * Carries one unified order across screens and into the request body: type, addressId, name,
 * phone, scene ids, content, goodsId and nums.
 */
package com.talrenia.netlib.bean.request.party_service;

import java.io.Serializable;

/**
 * 统一下单（JSON 请求体），经 Intent 传递
 */
public class UnifyServiceRequest implements Serializable {
    /**
     * All nine fields are Strings, which are Serializable, so the whole object can be written into
     * an Intent extra. type, content, goodsId, nums and sceneId have setters only, so a receiver
     * can read back just addressId, name, phone and sceneDetailId.
     */
    private String type;
    private String addressId;
    private String name;
    private String phone;
    private String sceneDetailId;
    private String content;
    private String goodsId;
    /**
     * nums is text, so a quantity of 3 is stored as "3".
     */
    private String nums;
    private String sceneId;

    public void setType(String type) {
        this.type = type;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSceneDetailId() {
        return sceneDetailId;
    }

    public void setSceneDetailId(String sceneDetailId) {
        this.sceneDetailId = sceneDetailId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}

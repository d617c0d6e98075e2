/*
 * Pairs an equipment price String with a list of equipment price rows. The list starts empty, and
 * the price is not summed from the rows, so the two are set independently.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备报量单接口数据结构。
 */
public class EquipmentPriceResponse implements Serializable {
    private String equipmentPrice;

    private List<EquipmentPriceListResponse> list=new ArrayList<>();

    public String getEquipmentPrice() {
        return equipmentPrice;
    }

    public void setEquipmentPrice(String equipmentPrice) {
        this.equipmentPrice = equipmentPrice;
    }

    public List<EquipmentPriceListResponse> getList() {
        return list;
    }

    public void setList(List<EquipmentPriceListResponse> list) {
        this.list = list;
    }
}

/*
 * Carries a project's equipment cost as text plus a list of technical document entries, each of
 * which holds its own detail list, giving two levels of nesting; the outer list starts empty.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TechnologyListResponse implements Serializable {
    private String equipmentPrice;//项目的设备成本
    private List<TechnicalDocumentResponse> list=new ArrayList<>();

    public String getEquipmentPrice() {
        return equipmentPrice;
    }

    public void setEquipmentPrice(String equipmentPrice) {
        this.equipmentPrice = equipmentPrice;
    }

    public List<TechnicalDocumentResponse> getList() {
        return list;
    }

    public void setList(List<TechnicalDocumentResponse> list) {
        this.list = list;
    }
}

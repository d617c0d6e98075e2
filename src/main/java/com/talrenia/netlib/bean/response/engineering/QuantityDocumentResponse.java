/*
 * Holds one quantity sheet: a material's name, total quantity and unit, plus its detail rows in a
 * list that starts empty.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.util.ArrayList;
import java.util.List;

/**
 * 报量单。
 */
public class QuantityDocumentResponse {

    private String name;//物料名称
    private String quantities;//数量
    private String unit;//单位
    /**
     * getList returns this list itself, not a copy.
     */
    private List<QuantityDocumentDetail> list = new ArrayList<>();//明细

    public String getName() {
        return name;
    }

    public String getQuantities() {
        return quantities;
    }

    public String getUnit() {
        return unit;
    }

    public List<QuantityDocumentDetail> getList() {
        return list;
    }
}

/*
 * Splits component entries into two lists, one for entries not yet quoted and one for quoted
 * entries. Both start empty, and nothing here moves an entry between them or stops the same entry
 * from appearing in both.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报量单列表接口数据结构。
 */
public class ComponentsBrandListResponse implements Serializable { //供应商中心

    private List<ComponentsBrandResponse> noQuotationList=new ArrayList<>();//未报价

    private List<ComponentsBrandResponse> offerList=new ArrayList<>();//已报价

    public List<ComponentsBrandResponse> getNoQuotationList() {
        return noQuotationList;
    }

    public void setNoQuotationList(List<ComponentsBrandResponse> noQuotationList) {
        this.noQuotationList = noQuotationList;
    }

    public List<ComponentsBrandResponse> getOfferList() {
        return offerList;
    }

    public void setOfferList(List<ComponentsBrandResponse> offerList) {
        this.offerList = offerList;
    }
}

package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;

/**
 * 一条报价：一个部件及其选定的报价。SupplierQuotationMultiAdapter copies the fields into
 * SupplierQuotationMultiItem by a Gson round trip, so they keep its JSON names.
 */
public class OfferListResponse implements Serializable {

    private String status;//3选中
    private String componentsId;
    private String componentsName;
    private String amount;
    private String unit;
    private String alternative;//备选家数
    private String checkNum;//报名家数
    private String logo;
    private String simpleName;
    private String price;

    public String getStatus() {
        return status;
    }
}

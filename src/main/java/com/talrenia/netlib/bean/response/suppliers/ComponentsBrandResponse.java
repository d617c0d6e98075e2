/*
 * One brand's quote for one component, linked by componentsId and brandId, with the brand's full
 * name, logo, quoted price, quote time and a status code.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;

/**
 * 一个品牌对一个部件的报价。
 */
public class ComponentsBrandResponse implements Serializable {

    private String componentsId;
    private String brandId;
    private String fullName;
    private String logo;
    private String price;//报价
    private String offerTime;//报价时间
    /**
     * Compared as text: "1" is waiting for a quote, "2" not chosen, "3" chosen.
     */
    private String status;//1待报价 2未选中 3选中

    public String getComponentsId() {
        return componentsId;
    }

    /**
     * Only the two ids and fullName have setters, so a locally built object can name a brand and a
     * component while price, time and status stay null.
     */
    public void setComponentsId(String componentsId) {
        this.componentsId = componentsId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public String getOfferTime() {
        return offerTime;
    }

    public String getStatus() {
        return status;
    }
}

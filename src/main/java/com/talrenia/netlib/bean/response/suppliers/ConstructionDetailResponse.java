/*
 * Holds a construction quote detail: name, total, a file path, the construction amount with its
 * management, profit and tax amounts, the matching percentage fields, a period and a list of
 * quantity document rows. Every value is a String and the class computes nothing, so the amounts
 * and percentages are only as consistent as whatever set them. It does not implement Serializable,
 * and only the row list has a default, an empty list.
 */
package com.talrenia.netlib.bean.response.suppliers;

import com.talrenia.netlib.bean.response.engineering.QuantityDocumentDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商服务中心详情页面的接口数据结构。
 */
public class ConstructionDetailResponse {

    private String name;
    private String totalPrice;
    /**
     * A percentage rate stored as text; the related amount sits in management, and no code here
     * derives one from the other.
     */
    private String managementLines;//管理费的百分比
    private String taxLines;//税金的百分比
    private String profitsLines;//利润的百分比
    private String path;

    private String constructionPrice;//施工部金额
    private String management;//管理费
    private String profits;//利润
    private String tax;//税金
    /**
     * The period is stored as text, and this class fixes no unit for it.
     */
    private String period;//施工工期

    /**
     * Returned by reference from getList, so rows added through it belong to this object.
     */
    private List<QuantityDocumentDetail> list=new ArrayList<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getProfits() {
        return profits;
    }

    public void setProfits(String profits) {
        this.profits = profits;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getManagementLines() {
        return managementLines;
    }

    public void setManagementLines(String managementLines) {
        this.managementLines = managementLines;
    }

    public String getManagement() {
        return management;
    }

    public void setManagement(String management) {
        this.management = management;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfitsLines() {
        return profitsLines;
    }

    public void setProfitsLines(String profitsLines) {
        this.profitsLines = profitsLines;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getConstructionPrice() {
        return constructionPrice;
    }

    public void setConstructionPrice(String constructionPrice) {
        this.constructionPrice = constructionPrice;
    }

    public String getTaxLines() {
        return taxLines;
    }

    public void setTaxLines(String taxLines) {
        this.taxLines = taxLines;
    }

    public List<QuantityDocumentDetail> getList() {
        return list;
    }

    public void setList(List<QuantityDocumentDetail> list) {
        this.list = list;
    }
}

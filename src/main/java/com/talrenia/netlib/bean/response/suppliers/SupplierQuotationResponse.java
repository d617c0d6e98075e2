/*
 * Holds a supplier quotation detail: an apply number, period, total, construction and equipment
 * prices, an explanation, and the construction type, status, time and remarks. It also holds a
 * list of departments, a list of offers and one construction department object. All scalar values
 * are Strings, and no field is computed from another. The two lists and the department object are
 * built empty at construction so they can be read or filled at once, and setters can replace them,
 * including with null.
 */
package com.talrenia.netlib.bean.response.suppliers;

import com.talrenia.netlib.bean.response.party_service.DeptDetailResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 供应商报价详情页面的接口数据结构。
 */
public class SupplierQuotationResponse implements Serializable {

    private String applyNum;

    private String period;
    /**
     * Not derived from constructionPrice and equipmentPrice here. The three prices are set
     * separately, so they need not add up unless whatever fills them makes them agree.
     */
    private String totalPrice;//总报价额
    private String constructionPrice;//施工部报价
    private String equipmentPrice;//设备部报价
    private String explain;
    /**
     * A text value; the class does not limit it to a fixed set of choices.
     */
    private String constructionType;//施工部报价方式
    private String constructionStatus;
    private String constructionTime;
    private String constructionRemarks;

    /**
     * The getter returns this list itself, so additions made through it stay with the quotation.
     */
    private List<DeptDetailResponse> deptList=new ArrayList<>();

    private List<OfferListResponse> offerList=new ArrayList<>();

    /**
     * A single DeptDetailResponse, kept apart from deptList; nothing here checks whether it also
     * appears in that list.
     */
    private DeptDetailResponse constructions=new DeptDetailResponse();

    public String getConstructionPrice() {
        return constructionPrice;
    }

    public void setConstructionPrice(String constructionPrice) {
        this.constructionPrice = constructionPrice;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getConstructionTime() {
        return constructionTime;
    }

    public void setConstructionTime(String constructionTime) {
        this.constructionTime = constructionTime;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getConstructionType() {
        return constructionType;
    }

    public void setConstructionType(String constructionType) {
        this.constructionType = constructionType;
    }

    public String getEquipmentPrice() {
        return equipmentPrice;
    }

    public void setEquipmentPrice(String equipmentPrice) {
        this.equipmentPrice = equipmentPrice;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getConstructionStatus() {
        return constructionStatus;
    }

    public void setConstructionStatus(String constructionStatus) {
        this.constructionStatus = constructionStatus;
    }

    public String getConstructionRemarks() {
        return constructionRemarks;
    }

    public void setConstructionRemarks(String constructionRemarks) {
        this.constructionRemarks = constructionRemarks;
    }

    public List<DeptDetailResponse> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<DeptDetailResponse> deptList) {
        this.deptList = deptList;
    }

    public List<OfferListResponse> getOfferList() {
        return offerList;
    }

    public void setOfferList(List<OfferListResponse> offerList) {
        this.offerList = offerList;
    }

    public DeptDetailResponse getConstructions() {
        return constructions;
    }

    public void setConstructions(DeptDetailResponse constructions) {
        this.constructions = constructions;
    }
}

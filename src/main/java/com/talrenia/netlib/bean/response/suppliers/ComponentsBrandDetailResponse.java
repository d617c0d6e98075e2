/*
 * Holds a quantity-sheet detail: price, unit and component count as Strings, the department it
 * belongs to and a list of component documents. The department object and the list are created
 * empty at construction, and their getters return those same instances, so callers can fill them
 * in place.
 */
package com.talrenia.netlib.bean.response.suppliers;

import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentResponse;
import com.talrenia.netlib.bean.response.party_service.DeptDetailResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报量单接口数据结构。
 */
public class ComponentsBrandDetailResponse implements Serializable {
    private String price;
    private String unit;
    /**
     * The count is text; the class does not multiply it by price or check that it is numeric.
     */
    private String componentsNum;

    private DeptDetailResponse dept=new DeptDetailResponse();

    private List<TechnicalDocumentResponse> componentsList=new ArrayList<>();

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getComponentsNum() {
        return componentsNum;
    }

    public void setComponentsNum(String componentsNum) {
        this.componentsNum = componentsNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public DeptDetailResponse getDept() {
        return dept;
    }

    public void setDept(DeptDetailResponse dept) {
        this.dept = dept;
    }

    public List<TechnicalDocumentResponse> getComponentsList() {
        return componentsList;
    }

    public void setComponentsList(List<TechnicalDocumentResponse> componentsList) {
        this.componentsList = componentsList;
    }
}

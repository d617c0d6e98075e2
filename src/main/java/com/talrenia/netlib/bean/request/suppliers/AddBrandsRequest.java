/*
 * Extends ProjectRequest with three strings, addType, componentsId and type, plus a list of brand
 * strings, so it carries whatever the parent holds plus these four values.
 */
package com.talrenia.netlib.bean.request.suppliers;

import com.talrenia.netlib.bean.general.ProjectRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:     需要添加多品牌或原制造商情况
 */
public class AddBrandsRequest extends ProjectRequest {

    private String addType;
    private String componentsId;
    private String type;



    /**
     * The list starts empty rather than null. The getter hands back this same list, so callers can
     * add entries directly, and setBrandLists replaces it outright.
     */
    private List<String> brandLists = new ArrayList<>();

    public String getComponentsId() {
        return componentsId;
    }

    public void setComponentsId(String componentsId) {
        this.componentsId = componentsId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getBrandLists() {
        return brandLists;
    }

    public void setBrandLists(List<String> brandLists) {
        this.brandLists = brandLists;
    }

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }
}

/*
 * Describes one material or device along with its brand's names, logo and company id; every field
 * is text, and only num can be changed.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;

/**
 * 一种材料/设备。num is text: callers parse it with Integer.parseInt before counting.
 */
public class ListMaterial implements Serializable {

    private String materialId;
    private String materialName;//名称
    private String materialModel;//型号
    private String unit;//单位
    /**
     * purchasePrice is text; multiplying it by num needs both parsed first, and an empty or
     * non-numeric string makes that parsing throw.
     */
    private String purchasePrice;//价格
    /**
     * num is the only field with a setter, so it is the one value that can be edited after the
     * object is filled.
     */
    private String num;//数量
    private String region;//地区
    private String simpleName;//品牌简称
    private String fullName;//品牌全称
    private String logo;
    private String address;
    private String deptId;//品牌企业id

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialModel() {
        return materialModel;
    }

    public String getUnit() {
        return unit;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRegion() {
        return region;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getDeptId() {
        return deptId;
    }
}

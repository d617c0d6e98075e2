/*
 * One row of an equipment price list: the component id and name, the supplier enterprise id and
 * short name, and the price, amount and unit as text.
 */
package com.talrenia.netlib.bean.response.suppliers;

import java.io.Serializable;

/**
 * 设备报价单的一行。
 */
public class EquipmentPriceListResponse implements Serializable {

    private String componentsId;
    private String componentsName;
    private String deptId;
    private String simpleName;
    /**
     * A row total needs price times amount after parsing both, since neither is numeric here and
     * either may be null.
     */
    private String price;
    private String amount;
    private String unit;

    public String getComponentsId() {
        return componentsId;
    }

    public String getComponentsName() {
        return componentsName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }
}

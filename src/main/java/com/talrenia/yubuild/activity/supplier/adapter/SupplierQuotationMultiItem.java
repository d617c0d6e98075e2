/*
 * Plain data row: Gson writes the private fields by name, so they need no setters. Afterwards only
 * itemType is set, by the adapter, and getItemType returns it so the list can pick the row layout.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One component row of the supplier quotation list, filled from an OfferListResponse by a Gson
 * round trip (same JSON names). itemType is set from status by SupplierQuotationMultiAdapter.
 */
public class SupplierQuotationMultiItem implements MultiItemEntity {

    /**
     * Stays 0 until setItemType runs, since Gson finds no such key in the source JSON.
     */
    private int itemType;

    /**
     * Kept as the raw string from the JSON; the adapter maps it to itemType.
     */
    private String status;
    private String componentsId;
    private String componentsName;
    private String amount;
    private String unit;
    private String alternative;
    private String checkNum;
    private String logo;
    private String simpleName;
    private String price;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getStatus() {
        return status;
    }

    public String getComponentsId() {
        return componentsId;
    }

    public String getComponentsName() {
        return componentsName;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public String getAlternative() {
        return alternative;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public String getLogo() {
        return logo;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getPrice() {
        return price;
    }
}

/*
 * LitePal maps each private field to a column, and save, update and delete come from
 * LitePalSupport. The class declares no unique constraint, so the rule of one row per
 * goodsDetailId holds only if callers look up an existing line before saving a new one.
 */
package com.talrenia.yubuild.entity.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A shopping-cart line stored with LitePal; one row per goodsDetailId. Serializable because the
 * cart and "buy now" hand a list of lines to SettleAccountActivity as an extra.
 */
public class ShoppingCartSql extends LitePalSupport implements Serializable {

    private String goodsId;
    private String goodsDetailId;
    private String name;
    private String detailName;
    private String path;
    /**
     * Kept as text; the class does no parsing or rounding, so any total is computed by the caller.
     */
    private String price;
    private String unit;
    /**
     * Quantity of this line, not checked here against zero or negative values.
     */
    private int count;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsDetailId() {
        return goodsDetailId;
    }

    public void setGoodsDetailId(String goodsDetailId) {
        this.goodsDetailId = goodsDetailId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}

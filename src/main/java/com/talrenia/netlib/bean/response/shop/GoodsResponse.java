/*
 * One goods entry in a list: id, name, price, unit and an image path, all text with getters and
 * setters.
 */
package com.talrenia.netlib.bean.response.shop;

/**
 * 商品列表项
 */
public class GoodsResponse {
    private String goodsId;
    private String name;
    /**
     * Price and unit are kept in separate strings, so showing a price per unit means joining them,
     * and any arithmetic needs parsing first.
     */
    private String price;
    private String unit;
    private String path;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

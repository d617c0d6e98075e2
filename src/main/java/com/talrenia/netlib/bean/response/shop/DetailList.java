/*
 * One specification of a goods item, linked back to it by goodsId, with its own id, name and
 * price. Every field is text and has a setter, so the object can also be built locally.
 */
package com.talrenia.netlib.bean.response.shop;

/**
 * 商品规格
 */
public class DetailList {
    private String goodsDetailId;
    private String goodsId;
    private String name;
    private String price;

    public String getGoodsDetailId() {
        return goodsDetailId;
    }

    public void setGoodsDetailId(String goodsDetailId) {
        this.goodsDetailId = goodsDetailId;
    }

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
}

/*
 * Gathers the full detail of one goods item: base name, price, unit and icon, the specifications
 * each with its own price, the name-value attributes, and two picture lists. The two picture lists
 * share GoodsShowPicture but hold the showcase gallery and the detail section.
 */
package com.talrenia.netlib.bean.response.shop;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class SceneGoodsDetailResponse {
    private String name;
    /**
     * The base price of the item. Each DetailList entry carries its own price for that
     * specification.
     */
    private String price;
    private String unit;
    private String icon;
    /**
     * All four lists start empty, so missing keys give empty lists. The setters replace a list
     * outright, and passing null makes the matching getter return null.
     */
    private List<DetailList> detailList = new ArrayList<>();
    private List<TraitList> traitList = new ArrayList<>();
    private List<GoodsShowPicture> goodsShowPicture = new ArrayList<>();
    private List<GoodsShowPicture> goodsDetailPicture = new ArrayList<>();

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<DetailList> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailList> detailList) {
        this.detailList = detailList;
    }

    public List<TraitList> getTraitList() {
        return traitList;
    }

    public void setTraitList(List<TraitList> traitList) {
        this.traitList = traitList;
    }

    public List<GoodsShowPicture> getGoodsShowPicture() {
        return goodsShowPicture;
    }

    public void setGoodsShowPicture(List<GoodsShowPicture> goodsShowPicture) {
        this.goodsShowPicture = goodsShowPicture;
    }

    public List<GoodsShowPicture> getGoodsDetailPicture() {
        return goodsDetailPicture;
    }

    public void setGoodsDetailPicture(List<GoodsShowPicture> goodsDetailPicture) {
        this.goodsDetailPicture = goodsDetailPicture;
    }
}

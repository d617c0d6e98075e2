/*
 * Holds one picture path; SceneGoodsDetailResponse uses this type for both its showcase and detail
 * picture lists.
 */
package com.talrenia.netlib.bean.response.shop;

/**
 * 商品图片
 */
public class GoodsShowPicture {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

/*
 * Holds the picture value of one home carousel item, read-only because the class has no setter.
 */
package com.talrenia.netlib.bean.general;

/**
 * 首页轮播图
 */
public class BannerResponse {
    private String picture;

    public String getPicture() {
        return picture;
    }
}

package com.talrenia.yubuild.entity;

/**
 * One banner page: a local drawable.
 */
public class DataBean {

    /**
     * Drawable resource id.
     */
    public int imageRes;
}

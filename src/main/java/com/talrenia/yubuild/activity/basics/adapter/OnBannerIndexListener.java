package com.talrenia.yubuild.activity.basics.adapter;

/**
* @description: banner监听
*/
public interface OnBannerIndexListener<T> {
    /**
     * Called by ImageAdapter on every bind, with either the data item or the holder as the first
     * argument.
     */
    void OnBannerIndexClick(T T, int position);
}

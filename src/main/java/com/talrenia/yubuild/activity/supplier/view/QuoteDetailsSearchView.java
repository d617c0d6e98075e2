/*
 * Callback contract for a quote detail search, receiving a component brand detail response or a
 * message, error, network failure or re-login request.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandDetailResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 报价详情数据回调
 */
public interface QuoteDetailsSearchView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录

    void onGetComponentsBrandDetailSuccess(ComponentsBrandDetailResponse componentsBrandDetailResponse);//获取组件报价详情成功
}

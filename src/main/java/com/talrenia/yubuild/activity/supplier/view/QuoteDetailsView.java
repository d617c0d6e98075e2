/*
 * Callback contract for a quote detail screen: receives a component brand detail response and a
 * brand-selection-submitted notice, or message, error, network and re-login callbacks.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandDetailResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 报价详情数据回调
 */
public interface QuoteDetailsView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录

    void onGetComponentsBrandDetailSuccess(ComponentsBrandDetailResponse componentsBrandDetailResponse);//获取组件报价详情成功

    void onPostComponentsBrandCheckSuccess();//提交品牌详情选择的回调
}

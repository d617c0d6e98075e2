/*
 * Callback contract for a component search, receiving a supplier component response or a message,
 * error, network failure or re-login request.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.SuppliersComponentResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 搜索组件列表
 */
public interface SelectSuppliersSearchView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录

    void onGetComponentsListSuccess(SuppliersComponentResponse suppliersComponentResponse);//获取组件列表成功
}

/*
 * Callback contract for supplier product selection: receives the supplier component list and a
 * selection-submitted notice, or a message, error, network failure or re-login request.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.SuppliersComponentResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 供应商选品view
 */
public interface SelectSuppliersView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录

    void onGetComponentsListSuccess(SuppliersComponentResponse suppliersComponentResponse);//获取组件列表成功

    void onPostComponentsCheckSuccess();//提交组价选择成功
}

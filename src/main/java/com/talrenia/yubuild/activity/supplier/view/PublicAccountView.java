/*
 * Callbacks reporting a brand contract saved to the contract list, or a message, error, network
 * failure or re-login request.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.yubuild.base.BaseView;

/**
 * 品牌申请公共账户
 */
public interface PublicAccountView extends BaseView {
    void onSaveBrandContractSuccess();//保存到合同列表成功

    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录
}

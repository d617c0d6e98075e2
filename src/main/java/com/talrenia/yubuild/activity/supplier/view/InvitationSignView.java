/*
 * Callback contract for a brand invitation contract screen: receives the brand contract or a
 * contract-submitted notice, else a message, error, network failure or re-login request.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.BrandContractResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 品牌邀约合同view
 */
public interface InvitationSignView extends BaseView {
    void onInvitationSignSuccess();//供应商提交合同成功

    void onGetBrandContractSuccess(BrandContractResponse brandContractResponse);

    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录
}

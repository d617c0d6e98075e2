/*
 * Callback contract for a search screen that receives a supplier quotation response, or else a
 * message, error, network failure or re-login request.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.SupplierQuotationResponse;
import com.talrenia.yubuild.base.BaseView;

public interface ConstructionApplySearchView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录

    void onGetSupplierQuotationListSuccess(SupplierQuotationResponse supplierQuotationResponse);//获取供應商报价单
}

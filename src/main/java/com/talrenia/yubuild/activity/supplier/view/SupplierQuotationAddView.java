/*
 * Callback contract for creating a quotation: receives the equipment brand list and a
 * quotation-created notice, or a message, error, network failure or re-login request.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandListResponse;
import com.talrenia.yubuild.base.BaseView;

public interface SupplierQuotationAddView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录

    void onGetComponentsBrandListSuccess(ComponentsBrandListResponse componentsBrandListResponse);//获取设备品牌列表
    //创建报价成功
    void onPostComponentsBrandCheckSuccess();
}

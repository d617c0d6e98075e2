/*
 * Callback contract for an equipment price list screen, receiving an equipment price response or a
 * message, error, network failure or re-login request.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.EquipmentPriceResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 设备价格列表回调
 */
public interface EquipmentPriceView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录

    void onGetEquipmentPriceSuccess(EquipmentPriceResponse equipmentPriceResponse);//获取设备报价列表
}

/*
 * Callbacks for the under-construction stage. A record detail and a status-node response each
 * arrive as data. Three argument-free callbacks signal that the payment check, the payment press
 * and the acceptance check succeeded. Failures use the shared error, message, login and network
 * callbacks.
 */
package com.talrenia.yubuild.activity.party_service.view;

import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.yubuild.base.BaseView;

public interface UnderConstructionView extends BaseView {
    void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse data);

    void onGetStatusNodeSuccess(StatusNodeResponse data);

    void onCheckPaymentSuccess();

    void onPressPaymentSuccess();

    void onCheckAcceptanceSuccess();

    @Override
    void onError(Throwable throwable);

    @Override
    void onMsg(String msg);

    void needLogin();

    @Override
    void onNetError();
}

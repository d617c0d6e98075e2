/*
 * Callbacks for the awaiting-receipt stage. They deliver the service-record detail and the
 * status-node response, and signal with no argument that confirming receipt succeeded. Failures
 * use the shared error, message, login and network callbacks.
 */
package com.talrenia.yubuild.activity.party_service.view;

import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.yubuild.base.BaseView;

public interface WaitReceivingView extends BaseView {
    void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse data);

    void onGetStatusNodeSuccess(StatusNodeResponse data);

    void onConfirmReceiptSuccess();

    @Override
    void onError(Throwable throwable);

    @Override
    void onMsg(String msg);

    void needLogin();

    @Override
    void onNetError();
}

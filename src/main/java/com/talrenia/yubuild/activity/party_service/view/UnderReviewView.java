/*
 * Callbacks for the review stage. One delivers the status-node response and another delivers a
 * ServiceRecord for the on-site audit query. Failures come through the shared error, message,
 * login and network callbacks.
 */
package com.talrenia.yubuild.activity.party_service.view;

import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.yubuild.base.BaseView;

public interface UnderReviewView extends BaseView{
    void onGetStatusNodeSuccess(StatusNodeResponse data);

    void onGetSceneIsAuditSuccess(ServiceRecord data);

    @Override
    void onError(Throwable throwable);

    @Override
    void onMsg(String msg);

    void needLogin();

    @Override
    void onNetError();
}

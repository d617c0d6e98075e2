/*
 * Callbacks for choosing a service type: a ServiceListResponse on success, plus login, error,
 * network and message signals.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.yubuild.base.BaseView;

public interface ServiceTypeChooseView  extends BaseView {

    void onGetServiceListSuccess(ServiceListResponse response);

    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

/*
 * Declares a service list screen's callbacks; onGetServiceListSuccess and onGetServiceListSuccess2
 * both take a ServiceListResponse, so only the method the caller picks separates them.
 */
package com.talrenia.yubuild.activity.homepage.fragment.view;

import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 党建服务
 */
public interface ServiceView extends BaseView {

    void needLogin();

    @Override
    void onError(Throwable e);

    void onGetServiceListSuccess(ServiceListResponse response);

    void onGetServiceListSuccess2(ServiceListResponse response);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();
}

/*
 * Declares the same seven callbacks, with the same signatures, as HomePageEngineerView: success
 * callbacks for a service record detail, a contract list and an app version, plus the four shared
 * failure and login callbacks.
 */
package com.talrenia.yubuild.activity.homepage.view;

import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.yubuild.base.BaseView;

public interface HomePageView extends BaseView {
    void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse response);

    void onGetContractListSuccess(OwnerContractListResponse response);

    void onGetAppVersionSuccess(GetAppVersionResponse response);

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

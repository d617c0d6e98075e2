/*
 * Callbacks for three separate requests on the earnest-money screen. Loading the info yields an
 * EarnestMoneyBankResponse, uploading a certificate yields a raw JSONObject, and submitting yields
 * a BaseResponse. Error, message, login and network callbacks are shared by all three.
 */
package com.talrenia.yubuild.activity.party_service.view;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.EarnestMoneyBankResponse;
import com.talrenia.yubuild.base.BaseView;

import org.json.JSONObject;

public interface EarnestMoneyBankView extends BaseView {
    void onGetEarnestMoneyInfoSuccess(EarnestMoneyBankResponse data);

    void onUploadCertificateSuccess(JSONObject data);

    void onSubmitUnifyServiceSuccess(BaseResponse data);

    @Override
    void onError(Throwable throwable);

    @Override
    void onMsg(String msg);

    void needLogin();

    @Override
    void onNetError();
}

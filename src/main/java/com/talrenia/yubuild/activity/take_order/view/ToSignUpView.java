package com.talrenia.yubuild.activity.take_order.view;

import com.talrenia.netlib.bean.response.party_service.EarnestMoneyBankResponse;
import com.talrenia.yubuild.base.BaseView;

import org.json.JSONObject;

/**
 * Callbacks for the sign-up form: deposit account info, receipt upload and the sign-up result
 * (plain success, or success with a server message).
 */
public interface ToSignUpView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetEarnestMoneyInfoSuccess(EarnestMoneyBankResponse response);

    void onUploadCertificateSuccess(JSONObject response);

    void onSignUpAddSuccess();

    void onSignUpAddMsgSuccess(String msg);
}

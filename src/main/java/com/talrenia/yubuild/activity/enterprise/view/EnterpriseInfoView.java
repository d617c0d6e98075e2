/*
 * Callbacks driven by EnterpriseInfoPresenter: the logo upload's data object (possibly null), edit
 * success, and fetched info, plus the shared message, error, timeout and login callbacks.
 */
package com.talrenia.yubuild.activity.enterprise.view;

import com.talrenia.netlib.bean.response.enterprise.EnterpriseInfoResponse;
import com.talrenia.yubuild.base.BaseView;

import org.json.JSONObject;

public interface EnterpriseInfoView extends BaseView {
    void onUploadLogoSuccess(JSONObject object);
    void onEditEnterpriseInfoSuccess();
    void onGetEnterpriseInfoSuccess(EnterpriseInfoResponse data);
    void onError(Throwable throwable);
    void onMsg(String msg);
    void onNetError();
    void needLogin();
}

/*
 * Callbacks for an enterprise-creation screen: logo and licence upload results as raw JSON, and
 * two dictionary lists. Both the success and failure callbacks of the create call receive the full
 * response, alongside the shared message, error, network and login callbacks.
 */
package com.talrenia.yubuild.activity.enterprise.view;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

import org.json.JSONObject;

public interface CreateEnterpriseView extends BaseView {
    void onUploadLogoSuccess(JSONObject object);
    void onUploadLicenseSuccess(JSONObject object);
    void onGetDictTypeSuccess(List<DictResponse> data);
    void onGetDictScaleSuccess(List<DictResponse> data);
    void onCreateEnterpriseSuccess(BaseResponse apiResponse);
    void onCreateEnterpriseFailed(BaseResponse apiResponse);
    void onError(Throwable throwable);
    void onMsg(String msg);
    void onNetError();
    void needLogin();
}

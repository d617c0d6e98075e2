/*
 * Extends BaseView with callbacks for a creation result given as a String engineering id, two
 * DictResponse lists, an AddressListResponse list, and upload results delivered as org.json
 * JSONObject values. It also has two String-based file callbacks, plus the onError, onNetError,
 * onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

import org.json.JSONObject;

public interface CreateHaveDrawingView extends BaseView {

    void onCreateEngineeringSuccess(String engineeringId);

    void onGetDictLevelSuccess(List<DictResponse> dictRespons);

    void onGetDictUnitNatureSuccess(List<DictResponse> dictResponses);

    void onGetAddressListSuccess(List<AddressListResponse> addressListResponses);

    /**
     * Carries an int position alongside the JSONObject, which onUploadCertificateSuccess does not,
     * so each upload result can be matched to an index.
     */
    void onUploadDrawingImgSuccess(JSONObject jsonObject, int position);

    void onUploadCertificateSuccess(JSONObject jsonObject);

    void onGetEntrustContractSuccess(String file);

    void onDownloadFileSuccess(String file);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

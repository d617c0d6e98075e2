/*
 * Extends BaseView with callbacks for a created engineering id, two DictResponse lists, a
 * certificate upload JSONObject and a downloaded file String. Unlike CreateHaveDrawingView, it has
 * no address-list, drawing-upload or contract callbacks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

import org.json.JSONObject;

public interface CreateNoDrawingView extends BaseView {

    void onCreateEngineeringSuccess(String engineeringId);

    void onGetDictLevelSuccess(List<DictResponse> dictRespons);

    void onGetDictUnitNatureSuccess(List<DictResponse> dictResponses);

    void onUploadCertificateSuccess(JSONObject jsonObject);

    void onDownloadFileSuccess(String file);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

}

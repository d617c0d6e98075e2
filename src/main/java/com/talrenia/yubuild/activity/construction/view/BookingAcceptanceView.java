/*
 * Screen callbacks for login prompts, errors, network failures, messages, an uploaded
 * certificate's JSON result and a successful progress operation.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.yubuild.base.BaseView;

import org.json.JSONObject;

public interface BookingAcceptanceView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onUploadCertificateSuccess(JSONObject json);

    void onOperationProgressSuccess();

}

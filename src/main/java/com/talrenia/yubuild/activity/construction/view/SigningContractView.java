/*
 * Screen callbacks for login prompts, errors, network failures, messages, an uploaded
 * certificate's JSON result, an added entrust contract and a downloaded file's path.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.yubuild.base.BaseView;

import org.json.JSONObject;

public interface SigningContractView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onUploadCertificateSuccess(JSONObject jsonResult);

    void onAddEntrustContractSuccess();

    void onDownloadFileSuccess(String path);

}

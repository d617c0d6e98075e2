/*
 * Screen callbacks for login prompts, errors, network failures, messages, an upload's JSON result
 * and a successfully added construction completion.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.yubuild.base.BaseView;

import org.json.JSONObject;

public interface ConstructionDetailView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onUploadSuccess(JSONObject json);

    void onAddConstructionCompleteSuccess();
}

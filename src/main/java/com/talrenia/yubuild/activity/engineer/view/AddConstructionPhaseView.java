/*
 * Callbacks a presenter uses to tell the add-construction-phase screen about a saved phase, an
 * upload's JSON response, login expiry, errors and messages.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.yubuild.base.BaseView;

import org.json.JSONObject;

public interface AddConstructionPhaseView extends BaseView {

    void onAddSceneProgressPhaseSuccess();

    void onUploadSuccess(JSONObject response);

    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

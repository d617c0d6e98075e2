/*
 * Callbacks a screen implements for errors, messages and login demands, plus an upload's JSON
 * result and a submitted feedback.
 */
package com.talrenia.yubuild.activity.setting.view;

import com.talrenia.yubuild.base.BaseView;

import org.json.JSONObject;

public interface FeedbackView extends BaseView {
    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

    void onUploadSuccess(JSONObject response);

    void onSubmitFeedbackSuccess();
}

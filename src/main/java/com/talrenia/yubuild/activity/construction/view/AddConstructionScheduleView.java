/*
 * Screen callbacks for login prompts, errors, network failures, messages, a finished upload's JSON
 * result and a successfully added construction schedule.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.yubuild.base.BaseView;

import org.json.JSONObject;

public interface AddConstructionScheduleView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onUploadSuccess(JSONObject json);

    void onAddConstructionScheduleSuccess();
}

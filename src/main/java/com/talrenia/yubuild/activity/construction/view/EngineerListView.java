/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus the list of
 * engineer responses loaded for a scene.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface EngineerListView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetSceneWorksListSuccess(List<EngineerResponse> data);
}

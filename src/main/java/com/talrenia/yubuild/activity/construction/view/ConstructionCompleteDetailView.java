/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus delivery of a
 * loaded completion detail response.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.construction.CompleteDetailResponse;
import com.talrenia.yubuild.base.BaseView;

public interface ConstructionCompleteDetailView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetCompleteDetailSuccess(CompleteDetailResponse response);
}

/*
 * Screen callbacks for login prompts, errors, network failures and messages, with no success
 * callback.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.yubuild.base.BaseView;

public interface RecordDesignateView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

}

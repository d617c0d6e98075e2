/*
 * Callbacks a screen implements for errors, messages, login demands and a successful user-info
 * update.
 */
package com.talrenia.yubuild.activity.setting.view;

import com.talrenia.yubuild.base.BaseView;

public interface ChangeUserInfoView extends BaseView {
    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

    void onUpdateUserInfoSuccess();
}

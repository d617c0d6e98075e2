/*
 * Callbacks a screen implements for errors, messages and login demands, plus the outcomes of
 * logging out, fetching or updating user info, and onExitDeptSuccess.
 */
package com.talrenia.yubuild.activity.setting.view;

import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.yubuild.base.BaseView;

public interface SettingUpView extends BaseView {
    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

    void onLogOutSuccess();

    void onUpdateUserInfoSuccess();

    void onGetUserInfoSuccess(LoginResponse response);

    void onExitDeptSuccess();
}

/*
 * Callback contract a login screen implements so its presenter can report results: generic error,
 * network-failure and message reports, a hook for when login is required, and separate success and
 * failure callbacks for requesting a code, logging in and verifying a login token.
 */
package com.talrenia.yubuild.activity.basics.view;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.bean.response.basics.LoginTokenVerifyResponse;
import com.talrenia.yubuild.base.BaseView;

public interface LoginView extends BaseView {

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

    void onGetCodeSuccess(GetCodeResponse response);

    void onGetCodeFailed(BaseResponse response);

    void onLoginSuccess(LoginResponse response);

    void onPostLoginTokenVerifySuccess(LoginTokenVerifyResponse response);

    void onLoginFailed(BaseResponse response);

}

/*
 * Callbacks a registration-type screen receives: errors, network failure, messages and a
 * login-required prompt.
 */
package com.talrenia.yubuild.activity.basics.view;

import com.talrenia.yubuild.base.BaseView;

public interface RegistrationTypeView extends BaseView {

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

}

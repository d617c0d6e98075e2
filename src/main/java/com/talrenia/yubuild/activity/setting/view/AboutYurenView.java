/*
 * Callbacks a screen implements for login demands, errors, network failures and messages.
 */
package com.talrenia.yubuild.activity.setting.view;

import com.talrenia.yubuild.base.BaseView;

public interface AboutYurenView extends BaseView {

    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

}

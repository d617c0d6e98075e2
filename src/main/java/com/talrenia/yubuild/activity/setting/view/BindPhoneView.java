/*
 * Callbacks a screen implements for errors, messages and login demands, plus the results of
 * requesting a code and updating the phone.
 */
package com.talrenia.yubuild.activity.setting.view;

import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.yubuild.base.BaseView;

public interface BindPhoneView extends BaseView {
    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

    void onGetCodeSuccess(GetCodeResponse response);

    void onUpdatePhoneSuccess(Object object);
}

/*
 * Extends BaseView with one success callback delivering a QRcodeResponse, alongside the onError,
 * onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.general.QRcodeResponse;
import com.talrenia.yubuild.base.BaseView;

public interface AddMemberView extends BaseView {

    void onGetQRcodeSuccess(QRcodeResponse qRcodeResponse);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

/*
 * Extends BaseView with callbacks for an IsCadCreditResponse and an EngineeringInfoResponse. It
 * has two separate String message callbacks, onMsgFinish and onMsg, so an implementer can handle
 * them differently, plus the onError, onNetError and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.engineering.IsCadCreditResponse;
import com.talrenia.yubuild.base.BaseView;

public interface CadInDrawingView extends BaseView {

    void onGetCadCreditSuccess(IsCadCreditResponse cadCreditResponse);

    void onGetEngineeringDetailSuccess(EngineeringInfoResponse engineeringDetail);

    void onMsgFinish(String msg);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

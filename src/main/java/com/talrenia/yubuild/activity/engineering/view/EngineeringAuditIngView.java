/*
 * Extends BaseView with callbacks for an IsCadCreditResponse and an EngineeringInfoResponse. It
 * matches CadInDrawingView method for method except that it has no onMsgFinish callback.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.engineering.IsCadCreditResponse;
import com.talrenia.yubuild.base.BaseView;

public interface EngineeringAuditIngView extends BaseView {

    void onGetCadCreditSuccess(IsCadCreditResponse cadCreditResponse);

    void onGetEngineeringDetailSuccess(EngineeringInfoResponse engineeringDetail);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

/*
 * Callbacks for the scheme offer review screen: an IsConfirmReferResponse from the confirm-refer
 * check, a skipped plan, and login, error, network and message signals.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.netlib.bean.response.engineering.IsConfirmReferResponse;
import com.talrenia.yubuild.base.BaseView;

public interface SchemeOfferReviewView extends BaseView {

    void onLoopIsConfirmReferSuccess(IsConfirmReferResponse isConfirmReferResponse);

    void onSkipPlanSuccess();

    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

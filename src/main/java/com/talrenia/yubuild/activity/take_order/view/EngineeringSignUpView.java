package com.talrenia.yubuild.activity.take_order.view;

import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * Callbacks for the engineering sign-up screen; success delivers the project detail.
 */
public interface EngineeringSignUpView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetEngineeringDetailSuccess(EngineeringInfoResponse response);
}

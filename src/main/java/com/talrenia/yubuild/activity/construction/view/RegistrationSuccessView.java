/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus the engineering
 * detail response once it loads.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.yubuild.base.BaseView;

public interface RegistrationSuccessView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetEngineeringDetailSuccess(EngineeringInfoResponse data);
}

/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus the stay
 * construction response once it loads.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.construction.StayConstructionResponse;
import com.talrenia.yubuild.base.BaseView;

public interface WaitingConstructionView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetStayConstructionSuccess(StayConstructionResponse data);
}

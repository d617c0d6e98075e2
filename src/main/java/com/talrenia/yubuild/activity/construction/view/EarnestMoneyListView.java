/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus the service
 * record returned by a scene audit query.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.base.BaseView;

public interface EarnestMoneyListView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetSceneIsAuditSuccess(ServiceRecord data);
}

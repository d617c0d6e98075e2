/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus the
 * credentials-check response once it succeeds.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.construction.IsCredentialsResponse;
import com.talrenia.yubuild.base.BaseView;

public interface RecordAuditView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onIsCredentialsSuccess(IsCredentialsResponse data);
}

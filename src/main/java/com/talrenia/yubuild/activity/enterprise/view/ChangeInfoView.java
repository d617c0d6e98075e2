/*
 * Callbacks reporting how an enterprise-info edit ended: success, a server message, a network
 * error, another error, or a required login.
 */
package com.talrenia.yubuild.activity.enterprise.view;

import com.talrenia.yubuild.base.BaseView;

public interface ChangeInfoView extends BaseView {
    void onEditEnterpriseInfoSuccess();
    void onError(Throwable throwable);
    void onMsg(String msg);
    void onNetError();
    void needLogin();
}

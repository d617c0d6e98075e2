/*
 * Extends BaseView with only the onError, onNetError, onMsg and needLogin hooks, and no success
 * callbacks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.yubuild.base.BaseView;

public interface EngineeringAuditFailureView extends BaseView {

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

/*
 * Extends BaseView with callbacks for a first-draft String, a no-argument confirmation, and the
 * onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.yubuild.base.BaseView;

public interface DraftNotConfirmedView extends BaseView {

    void onGetFirstDraftSuccess(String drawing);

    void onConfirmDraftSuccess();

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

/*
 * Extends BaseView with a no-argument edit-success callback, plus the onError, onNetError, onMsg
 * and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.yubuild.base.BaseView;

public interface ManuallyEditView extends BaseView {

    void onEditMemberSuccess();

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

/*
 * Extends BaseView with a no-argument success callback for adding a member, plus the onError,
 * onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.yubuild.base.BaseView;

public interface ManuallyAddView extends BaseView {

    void onAddMemberSuccess();

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

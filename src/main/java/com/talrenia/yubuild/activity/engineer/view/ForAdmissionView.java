/*
 * Callbacks for the admission screen: a successful works present call plus login, error, network
 * and message signals.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.yubuild.base.BaseView;

public interface ForAdmissionView extends BaseView {

    void onWorksPresentSuccess();


    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

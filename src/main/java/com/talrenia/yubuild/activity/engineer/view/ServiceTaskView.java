/*
 * Callbacks for the service task screen, carrying only login, error, network and message signals.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.yubuild.base.BaseView;

public interface ServiceTaskView  extends BaseView{


    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

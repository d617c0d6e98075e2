/*
 * Minimal callback set covering only error, network-failure and message reports.
 */
package com.talrenia.yubuild.activity.basics.view;

import com.talrenia.yubuild.base.BaseView;

public interface TempView extends BaseView {

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

}

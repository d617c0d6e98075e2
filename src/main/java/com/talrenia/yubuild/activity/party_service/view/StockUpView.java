/*
 * Declares only error, message, login and network-error callbacks, with no success callback of its
 * own.
 */
package com.talrenia.yubuild.activity.party_service.view;

import com.talrenia.yubuild.base.BaseView;

public interface StockUpView extends BaseView {
    @Override
    void onError(Throwable throwable);

    @Override
    void onMsg(String msg);

    void needLogin();

    @Override
    void onNetError();
}

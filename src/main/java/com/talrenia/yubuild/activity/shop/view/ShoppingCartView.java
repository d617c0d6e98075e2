/*
 * Only the shared error, timeout, message and login callbacks; this view declares no success
 * callback.
 */
package com.talrenia.yubuild.activity.shop.view;

import com.talrenia.yubuild.base.BaseView;

public interface ShoppingCartView extends BaseView {
    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

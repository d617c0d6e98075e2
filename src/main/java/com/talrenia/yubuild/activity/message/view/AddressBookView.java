/*
 * Callbacks a presenter uses to give an address-book screen its contact list, or an error,
 * network-failure, message or login-required outcome.
 */
package com.talrenia.yubuild.activity.message.view;

import com.talrenia.netlib.bean.response.message.ContactBookListResponse;
import com.talrenia.yubuild.base.BaseView;

public interface AddressBookView extends BaseView {

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

    void onGetContactBookListSuccess(ContactBookListResponse contactBookListResponse);
}

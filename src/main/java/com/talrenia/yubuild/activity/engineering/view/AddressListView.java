/*
 * Extends BaseView with a callback receiving a list of AddressListResponse entries, plus the
 * onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface AddressListView extends BaseView {

    void onGetAddressListSuccess(List<AddressListResponse> addressListResponses);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

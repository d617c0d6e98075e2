/*
 * Callback contract extending BaseView: a success hook carrying an AddEditAddressResponse, a
 * no-argument delete hook, plus the onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.engineering.AddEditAddressResponse;
import com.talrenia.yubuild.base.BaseView;

public interface AddEditAddressView extends BaseView {

    void onAddOrEditAddressSuccess(AddEditAddressResponse addEditAddressResponse);

    void onDelAddressSuccess();

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

/*
 * Callbacks for SettleAccountPresenter's two requests. The submit success returns the whole
 * response plus the caller's type, while the address success returns only the list.
 */
package com.talrenia.yubuild.activity.shop.view;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface SettleAccountView extends BaseView {

    void onSubmitUnifyServiceSuccess(BaseResponse response , int type);

    void onGetAddressListSuccess(List<AddressListResponse> data);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

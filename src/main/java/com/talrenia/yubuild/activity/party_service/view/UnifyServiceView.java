/*
 * Callbacks for the unified-service form. A submission result arrives as a BaseResponse together
 * with an int action, so one callback serves more than one kind of submit. A separate callback
 * delivers the address list. Failures use the shared callbacks.
 */
package com.talrenia.yubuild.activity.party_service.view;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface UnifyServiceView extends BaseView {
    void onSubmitUnifyServiceSuccess(BaseResponse data, int action);

    void onGetAddressListSuccess(List<AddressListResponse> data);

    @Override
    void onError(Throwable throwable);

    @Override
    void onMsg(String msg);

    void needLogin();

    @Override
    void onNetError();
}

/*
 * Contract that an apply-record screen implements so a presenter can deliver the fetched
 * ConstructionEngineeringResponse, a login prompt, a message or an error.
 */
package com.talrenia.yubuild.activity.construction.fragment.view;

import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.yubuild.base.BaseView;

public interface ApplyRecordView extends BaseView {
    void needLogin();

    @Override
    void onError(Throwable throwable);

    void onGetApplyRecordListSuccess(ConstructionEngineeringResponse engineeringResponse);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();
}

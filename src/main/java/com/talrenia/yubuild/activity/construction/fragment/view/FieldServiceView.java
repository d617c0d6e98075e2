/*
 * Callbacks a screen implements so a presenter can hand it the loaded ServiceRecord list, or a
 * login prompt, message, error or network failure.
 */
package com.talrenia.yubuild.activity.construction.fragment.view;

import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface FieldServiceView extends BaseView {
    void needLogin();

    @Override
    void onError(Throwable throwable);

    void onGetSceneLogSecondListSuccess(List<ServiceRecord> secondList);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();
}

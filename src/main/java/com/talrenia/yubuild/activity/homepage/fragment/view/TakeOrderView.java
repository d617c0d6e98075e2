/*
 * Declares the callbacks an order-taking home screen implements: one success callback for an
 * IsReadNumResponse, plus login, error, message and network-error callbacks.
 */
package com.talrenia.yubuild.activity.homepage.fragment.view;

import com.talrenia.netlib.bean.response.construction.IsReadNumResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 首页接单的View接口
 */
public interface TakeOrderView extends BaseView {

    void needLogin();

    @Override
    void onError(Throwable e);

    void onGetIsReadNumSuccess(IsReadNumResponse response);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();
}

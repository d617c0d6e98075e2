/*
 * Declares the callbacks a personal page implements to receive a workers index response and the
 * app version, alongside login, error, message and network-error callbacks, the last three
 * redeclared from BaseView.
 */
package com.talrenia.yubuild.activity.homepage.fragment.view;

import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.WorkersIndexResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 用人我的
 */
public interface MineEngineerView extends BaseView {

    void needLogin();

    @Override
    void onError(Throwable e);

    void onGetWorkersIndexSuccess(WorkersIndexResponse response);

    void onGetAppVersionSuccess(GetAppVersionResponse response);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();

}

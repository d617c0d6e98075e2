/*
 * Declares the callbacks an equipment personal page implements to receive department data and the
 * app version, alongside login, error, message and network-error callbacks, the last three
 * redeclared from BaseView.
 */
package com.talrenia.yubuild.activity.homepage.fragment.view;

import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.DepartmentResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 我的设备
 */
public interface MineEquipmentView extends BaseView {

    void needLogin();

    @Override
    void onError(Throwable e);

    void onGetDepartmentSuccess(DepartmentResponse response);

    void onGetAppVersionSuccess(GetAppVersionResponse response);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();

}

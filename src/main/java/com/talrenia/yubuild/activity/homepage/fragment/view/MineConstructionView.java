/*
 * Declares the callbacks a construction company's own page implements: success callbacks deliver
 * department data, a margin list and the app version, alongside login, error, message and
 * network-error callbacks, the last three redeclared from BaseView.
 */
package com.talrenia.yubuild.activity.homepage.fragment.view;

import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.DepartmentResponse;
import com.talrenia.netlib.bean.response.engineering.MarginResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 施工企业
 */
public interface MineConstructionView extends BaseView {

    void needLogin();

    @Override
    void onError(Throwable e);

    void onGetDepartmentSuccess(DepartmentResponse response);

    void onGetMarginListSuccess(MarginResponse response);

    void onGetAppVersionSuccess(GetAppVersionResponse response);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();

}

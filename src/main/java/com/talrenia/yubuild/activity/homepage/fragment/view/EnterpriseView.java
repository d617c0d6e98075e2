/*
 * Declares a home screen's callbacks; both index success callbacks take an EnterpriseResponse, so
 * an implementation tells them apart only by which method the caller invokes.
 */
package com.talrenia.yubuild.activity.homepage.fragment.view;

import com.talrenia.netlib.bean.homepage.EnterpriseResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * 需求企业的View接口
 */
public interface EnterpriseView extends BaseView {

    void needLogin();

    @Override
    void onError(Throwable e);

    void onGetIndexDataSuccess(EnterpriseResponse response);

    void onGetIndexData2Success(EnterpriseResponse response);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();
}

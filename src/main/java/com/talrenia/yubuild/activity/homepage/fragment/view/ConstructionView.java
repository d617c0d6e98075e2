/*
 * Declares the callbacks a construction home screen implements: success callbacks receive a second
 * index response, a case list and a recommend list, alongside login, error, message and
 * network-error callbacks, the last three redeclared from BaseView.
 */
package com.talrenia.yubuild.activity.homepage.fragment.view;

import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.netlib.bean.response.construction.SecondIndexResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

/**
 * 施工接口
 */
public interface ConstructionView extends BaseView {

    void needLogin();

    @Override
    void onError(Throwable e);

    void onGetSecondIndexSuccess(SecondIndexResponse response);

    void onGetCaseListSuccess(List<ServiceEngineeringBean> list);

    void onGetRecommendListSuccess(ConstructionEngineeringResponse response);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();

}

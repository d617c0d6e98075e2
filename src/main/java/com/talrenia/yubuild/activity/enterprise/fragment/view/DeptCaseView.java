/*
 * Callbacks through which a presenter delivers a department's scene list and engineering list,
 * both as DeptDetailParamType2, plus error, message, login and network-failure signals.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.view;

import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType2;
import com.talrenia.yubuild.base.BaseView;

/**
 * description: 企业部门->案例
 */
public interface DeptCaseView extends BaseView {
    void onGetSceneListSuccess(DeptDetailParamType2 data);

    void onGetEngineeringListSuccess(DeptDetailParamType2 data);

    @Override
    void onError(Throwable e);

    @Override
    void onMsg(String message);

    void needLogin();

    @Override
    void onNetError();
}

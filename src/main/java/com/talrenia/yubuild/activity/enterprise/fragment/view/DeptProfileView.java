/*
 * Callbacks through which a presenter hands the view the department profile as
 * DeptDetailParamType4, or reports an error, message, login need or network failure.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.view;

import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType4;
import com.talrenia.yubuild.base.BaseView;

/**
 * description: 企业部门->介绍
 */
public interface DeptProfileView extends BaseView {
    void onGetDeptProfileSuccess(DeptDetailParamType4 data);

    @Override
    void onError(Throwable e);

    @Override
    void onMsg(String message);

    void needLogin();

    @Override
    void onNetError();
}

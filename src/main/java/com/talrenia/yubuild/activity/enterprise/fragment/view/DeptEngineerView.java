/*
 * Callbacks through which a presenter hands the view department engineer data as
 * DeptDetailParamType1, or reports an error, message, login need or network failure.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.view;

import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType1;
import com.talrenia.yubuild.base.BaseView;

/**
 * description: 企业部门->工程师
 */
public interface DeptEngineerView extends BaseView {
    void onGetDeptEngineerSuccess(DeptDetailParamType1 data);

    @Override
    void onError(Throwable e);

    @Override
    void onMsg(String message);

    void needLogin();

    @Override
    void onNetError();
}

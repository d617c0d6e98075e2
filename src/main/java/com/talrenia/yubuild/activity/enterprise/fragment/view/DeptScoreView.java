/*
 * Callbacks for a department score screen: one delivers the score list as DeptDetailParamType3,
 * one confirms a submitted mark, the rest report failures.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.view;

import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType3;
import com.talrenia.yubuild.base.BaseView;

/**
 * description: 企业部门->评分
 */
public interface DeptScoreView extends BaseView {
    void onGetDeptScoreListSuccess(DeptDetailParamType3 data);
    void onSubmitMarkScoreSuccess();

    @Override
    void onError(Throwable e);

    @Override
    void onMsg(String message);

    void needLogin();

    @Override
    void onNetError();
}

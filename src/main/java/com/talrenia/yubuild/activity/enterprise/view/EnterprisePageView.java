/*
 * Callbacks driven by EnterprisePagePresenter: the fetched department detail on success, or a
 * server message, a timeout, another error, or a required login.
 */
package com.talrenia.yubuild.activity.enterprise.view;

import com.talrenia.netlib.bean.response.enterprise.DeptDetailResponse;
import com.talrenia.yubuild.base.BaseView;

public interface EnterprisePageView extends BaseView {
    void onGetDeptDetailSuccess(DeptDetailResponse data);
    void onError(Throwable throwable);
    void onMsg(String msg);
    void onNetError();
    void needLogin();
}

/*
 * Extends BaseView with a callback receiving a list of ServiceEngineeringBean items, plus the
 * onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface ProjectCaseView extends BaseView {

    void onGetCaseListSuccess(List<ServiceEngineeringBean> caseListResponse);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

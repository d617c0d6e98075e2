/*
 * Extends BaseView with a callback delivering a list of EngineeringBean from the general bean
 * package, plus the onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface MyEngineeringListView extends BaseView {

    void onGetEngineeringListSuccess(List<EngineeringBean> engineeringBeans);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

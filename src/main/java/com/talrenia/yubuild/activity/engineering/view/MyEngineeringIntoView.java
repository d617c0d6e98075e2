/*
 * Extends BaseView with one callback carrying an EngineeringInfoResponse, the same detail type
 * several other views here receive, plus the onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.yubuild.base.BaseView;

public interface MyEngineeringIntoView extends BaseView {

    void onGetEngineeringDetailSuccess(EngineeringInfoResponse engineeringDetail);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

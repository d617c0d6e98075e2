/*
 * Extends BaseView with a single success callback carrying an EngineeringProgressResponse from the
 * suppliers response package, plus the onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.suppliers.EngineeringProgressResponse;
import com.talrenia.yubuild.base.BaseView;

public interface ConstructionInfoIntoView extends BaseView {

    void onGetEngineeringProgressSuccess(EngineeringProgressResponse progressResponse);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

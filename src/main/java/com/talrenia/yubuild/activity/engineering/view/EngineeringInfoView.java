/*
 * Extends BaseView with callbacks for an edit, a creation, two DictResponse lists and a full
 * EngineeringInfoResponse, plus the onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface EngineeringInfoView extends BaseView {

    /**
     * Edit success passes nothing, while the creation callback below passes the id as a String.
     */
    void onEngineeringEditSuccess();

    void onCreateEngineeringSuccess(String id);

    void onGetDictLevelSuccess(List<DictResponse> dictResponses);

    void onGetDictUnitNatureSuccess(List<DictResponse> dictResponses);

    void onGetEngineeringDetailSuccess(EngineeringInfoResponse engineeringInfoResponse);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

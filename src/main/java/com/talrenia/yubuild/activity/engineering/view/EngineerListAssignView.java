/*
 * Extends BaseView with a callback delivering a list of EngineerResponse and a no-argument success
 * hook for adding, plus the onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface EngineerListAssignView extends BaseView {

    void onGetSceneWorksListSuccess(List<EngineerResponse> engineerResponses);

    void onAddSceneSceneWorkSuccess();

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

}

/*
 * Extends BaseView with a callback carrying a SceneLogSecondSendSingleDetailResponse from the
 * construction package and two no-argument success hooks, one for submitting and one for deleting,
 * plus the onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.construction.SceneLogSecondSendSingleDetailResponse;
import com.talrenia.yubuild.base.BaseView;

public interface WaitingAssignedView extends BaseView {

    void onGetSceneLogSecondSuccess(SceneLogSecondSendSingleDetailResponse secondResponse);

    void onSubmitCheckAssignedSuccess();

    void onDelSceneSceneWorkSuccess();

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

/*
 * Callbacks for the construction phase screen: the scene progress list, a status node response,
 * confirmation that a phase was added, and the shared login, error, network and message signals.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.netlib.bean.response.engineering.SelectSceneProgressListResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.yubuild.base.BaseView;

public interface ConstructionPhaseView extends BaseView {

    void onGetSelectSceneProgressListSuccess(SelectSceneProgressListResponse selectSceneProgressListResponse);

    void onGetStatusNodeSuccess(StatusNodeResponse response);

    void onAddSceneProgressPhaseSuccess();

    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

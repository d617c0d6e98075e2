/*
 * Callbacks for the service task fragment, delivering the scene log workers as a list of
 * ServiceRecord plus login, error, network and message signals.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface ServiceTaskFragmentView extends BaseView {
    void onGetSceneLogWorkersListSuccess(List<ServiceRecord> records);

    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

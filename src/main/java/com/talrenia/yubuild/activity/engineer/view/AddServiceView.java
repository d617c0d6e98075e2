/*
 * Callbacks for the add-service screen: scene workers as EngineerResponse items, the raw string
 * result of adding a scene log by worker, and login, error and message signals.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface AddServiceView extends BaseView {

    void onGetSceneWorksListSuccess(List<EngineerResponse> responses);

    void onAddSceneLogByWorkSuccess(String res);

    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

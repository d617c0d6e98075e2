/*
 * Callbacks for the field investigation screen: the scene log material list, the raw result of
 * adding a material, confirmation that a scene log refer was submitted, and login, error and
 * message signals.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.netlib.bean.response.engineering.SceneLogMaterialListResponse;
import com.talrenia.yubuild.base.BaseView;

public interface FieldInvestigationView extends BaseView {

    void onGetSceneLogMaterialListSuccess(SceneLogMaterialListResponse responses);

    void onAddSceneLogMaterialSuccess(String res);

    void onSubmitSceneLogReferSuccess();

    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

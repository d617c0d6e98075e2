/*
 * Callbacks for the equipment list screen: the selectable material list, the raw string result of
 * adding a scene log material, and login, error, network and message signals.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.netlib.bean.response.engineering.SelectMaterialResponse;
import com.talrenia.yubuild.base.BaseView;

public interface AddEquipmentListView extends BaseView {

    void onGetMaterialListSuccess(SelectMaterialResponse response);

    void onAddSceneLogMaterialSuccess(String res);

    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

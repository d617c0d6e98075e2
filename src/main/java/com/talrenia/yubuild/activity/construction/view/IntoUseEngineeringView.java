/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus a successfully
 * loaded list of construction work responses for this screen.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface IntoUseEngineeringView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetConstructionWorkListSuccess(List<ConstructionWorkResponse> data);
}

/*
 * Screen callbacks for a construction work search: login prompts, errors, network failures,
 * messages, and the resulting list of construction work responses.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface ConstructionWorkSearchView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetConstructionWorkListSuccess(List<ConstructionWorkResponse> data);
}

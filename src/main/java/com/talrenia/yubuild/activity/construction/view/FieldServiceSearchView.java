/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus the list of
 * service records from a second-level scene log query.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface FieldServiceSearchView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetSceneLogSecondListSuccess(List<ServiceRecord> data);
}

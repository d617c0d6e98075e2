/*
 * Callbacks for the construction-price screen: a list of PlanAffirmResponse items on success, or
 * an error, a message, a login prompt or a network failure.
 */
package com.talrenia.yubuild.activity.party_service.view;

import com.talrenia.netlib.bean.response.party_service.PlanAffirmResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface ConstructionPriceView extends BaseView {
    void onGetConstructionPriceSuccess(List<PlanAffirmResponse> data);

    @Override
    void onError(Throwable throwable);

    @Override
    void onMsg(String msg);

    void needLogin();

    @Override
    void onNetError();
}

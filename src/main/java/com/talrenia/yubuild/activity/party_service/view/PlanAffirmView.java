/*
 * Callbacks for plan confirmation. Two methods each deliver a list of PlanAffirmResponse items,
 * one for a single fetch and one for the list. A third, with no argument, reports that checking an
 * offered plan succeeded. Failures arrive through the shared error, message, login and network
 * callbacks.
 */
package com.talrenia.yubuild.activity.party_service.view;

import com.talrenia.netlib.bean.response.party_service.PlanAffirmResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface PlanAffirmView extends BaseView {
    void onGetPlanAffirmSuccess(List<PlanAffirmResponse> data);

    void onGetPlanAffirmListSuccess(List<PlanAffirmResponse> data);

    void onCheckOfferPlanSuccess();

    @Override
    void onError(Throwable throwable);

    @Override
    void onMsg(String msg);

    void needLogin();

    @Override
    void onNetError();
}

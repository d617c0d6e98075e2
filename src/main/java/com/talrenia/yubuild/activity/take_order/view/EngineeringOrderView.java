package com.talrenia.yubuild.activity.take_order.view;

import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * Callbacks for the engineering order list: the page of projects, and the read mark.
 */
public interface EngineeringOrderView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetEngineeringListSuccess(ConstructionEngineeringResponse data);

    void onReadEngineeringSuccess();
}

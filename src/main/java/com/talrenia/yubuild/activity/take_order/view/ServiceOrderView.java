package com.talrenia.yubuild.activity.take_order.view;

import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

/**
 * Callbacks for the service order list; success delivers the records of one page.
 */
public interface ServiceOrderView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetSceneLogSecondListSuccess(List<ServiceRecord> list);
}

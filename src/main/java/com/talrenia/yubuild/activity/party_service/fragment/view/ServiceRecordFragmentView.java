/*
 * Callbacks the service-record fragment presenter invokes: the record list on success, a message,
 * a login request, or an error.
 */
package com.talrenia.yubuild.activity.party_service.fragment.view;

import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface ServiceRecordFragmentView extends BaseView {
    void needLogin();

    @Override
    void onError(Throwable throwable);

    void onGetServiceRecordSuccess(List<ServiceRecord> list);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();
}

package com.talrenia.yubuild.activity.message.view;

import com.talrenia.netlib.bean.request.basics.NoticeUpdateOrDelete;
import com.talrenia.netlib.bean.response.message.NoticeList;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.yubuild.base.BaseView;

/**
 * Callbacks for the service-notification screen. Notice lists, contract lists and service record
 * details each have their own callback.
 */
public interface ServiceNotificationView extends BaseView {

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

    void onGetNoticeListSuccess(NoticeList noticeList);

    void onGetContractListSuccess(OwnerContractListResponse response);

    void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse serviceRecordDetailResponse);

    /**
     * Serves both update and delete. The request that was answered is handed back, so the screen
     * can tell which one finished.
     */
    void onNoticeUpdateOrDeleteSuccess(NoticeUpdateOrDelete request);
}

package com.talrenia.yubuild.activity.message.view;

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
     * Has no payload and serves both update and delete, so the screen cannot tell which one
     * finished.
     */
    void onNoticeUpdateOrDeleteSuccess();
}

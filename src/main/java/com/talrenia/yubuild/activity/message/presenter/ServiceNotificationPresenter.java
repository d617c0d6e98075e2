/*
 * Backs a service-notification screen: it loads a service record's detail, a brand's contract list
 * and a page of notices, and updates or deletes notices, sending each result to the
 * ServiceNotificationView in mView. All four calls go through one MessageModel, are composed with
 * RxScheduler.Flo_io_main() and are subscribed through the view's bindAutoDispose. Each uses the
 * same routing: OK passes the data to a method-specific success callback, a server error shows the
 * reply's message, need-login asks the view to log in, and every path ends by hiding loading.
 */
package com.talrenia.yubuild.activity.message.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.NoticeUpdateOrDelete;
import com.talrenia.netlib.bean.response.message.NoticeList;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.netlib.contract.MessageContract;
import com.talrenia.netlib.model.MessageModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.message.view.ServiceNotificationView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ServiceNotificationPresenter extends BasePresenter<ServiceNotificationView> {
    private MessageContract model;

    public ServiceNotificationPresenter() {
        this.model = new MessageModel();
    }

    /**
     * Codes outside the three checked ones show nothing but still hide loading. A
     * SocketTimeoutException is reported as onNetError and any other throwable through onError.
     */
    public void getServiceRecordDetail(String id) {
        model.getServiceRecordDetail(id).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((Consumer<BaseResponse<ServiceRecordDetailResponse>>) response -> {
                    if (response.getCode() == DomainConstants.HTTP_OK) {
                        mView.onGetServiceRecordDetailSuccess(response.getData());
                    } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                        mView.onMsg(response.getMessage());
                    } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                        mView.needLogin();
                    }
                    mView.hideLoading();
                }, throwable -> {
                    // Here loading is cleared before the error is reported, whereas the reply path
                    // clears it after dispatch.
                    mView.hideLoading();
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * Same reply routing as getServiceRecordDetail, with the data typed as an
     * OwnerContractListResponse.
     */
    public void getContractList(String brandId) {
        model.getContractList(brandId).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((Consumer<BaseResponse<OwnerContractListResponse>>) response -> {
                    if (response.getCode() == DomainConstants.HTTP_OK) {
                        mView.onGetContractListSuccess(response.getData());
                    } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                        mView.onMsg(response.getMessage());
                    } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                        mView.needLogin();
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * Only the request's ids and type are sent, and any data in the reply is ignored. On the error
     * path the view gets only the throwable, not the request.
     */
    public void noticeUpdateOrDelete(NoticeUpdateOrDelete request) {
        model.noticeUpdateOrDelete(request.getIds(), request.getType()).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((Consumer<BaseResponse>) response -> {
                    if (response.getCode() == DomainConstants.HTTP_OK) {
                        // Success hands the answered request back to the view.
                        mView.onNoticeUpdateOrDeleteSuccess(request);
                    } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                        mView.onMsg(response.getMessage());
                    } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                        mView.needLogin();
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * The presenter keeps no paging state: page and type are passed to the model as given. The
     * caller tracks which page comes next and decides what to do with each returned NoticeList.
     */
    public void getNoticeList(int page, int type) {
        model.getNoticeList(page, type).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((Consumer<BaseResponse<NoticeList>>) response -> {
                    if (response.getCode() == DomainConstants.HTTP_OK) {
                        mView.onGetNoticeListSuccess(response.getData());
                    } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                        mView.onMsg(response.getMessage());
                    } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                        mView.needLogin();
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }

}

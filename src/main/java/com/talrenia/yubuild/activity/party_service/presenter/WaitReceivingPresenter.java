/*
 * Backs the screen for a service record waiting to be received: it confirms receipt and loads the
 * record's detail and full status flow through a ServiceRecordModel. All three methods share one
 * pattern: the model's stream passes through RxScheduler's transformer and the view's
 * bindAutoDispose. The response consumer sends HTTP_OK to a method-specific callback, a server
 * error to onMsg and a need-login code to needLogin, then hides loading. The failure consumer
 * hides loading first and sends timeouts to onNetError and every other throwable to onError.
 */
package com.talrenia.yubuild.activity.party_service.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.party_service.view.WaitReceivingView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class WaitReceivingPresenter extends BasePresenter<WaitReceivingView> {

    /**
     * Built once in the constructor and typed as the contract, so all three requests go through
     * the same model instance.
     */
    private ServiceRecordContract model;

    public WaitReceivingPresenter() {
        this.model = new ServiceRecordModel();
    }

    //根据服务记录id确认收货
    public void confirmReceipt(String id) {
        // mView must be attached at call time, because bindAutoDispose is called on it while the
        // chain is built, before any request is subscribed.
        model.confirmReceipt(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // A code matching none of the three constants calls no view callback; the
                        // confirmation then ends with the view only hiding its loading and
                        // receiving no result at all.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // No response data is read on success; the view learns only that the
                            // call came back with HTTP_OK.
                            mView.onConfirmReceiptSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        // Placed after the branches so it runs for every code, including the
                        // unhandled ones.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hiding loading before the error callback means the indicator is already
                        // gone when onNetError or onError runs.
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    //获取服务记录详情
    public void getServiceRecordDetail(String id) {
        model.getServiceRecordDetail(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecordDetailResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceRecordDetailResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // Detail data reaches the view unchanged and without a null check, so
                            // an HTTP_OK response with no data arrives as null.
                            mView.onGetServiceRecordDetailSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    //获取某一服务记录的完整流程
    public void getStatusNode(String id) {
        // Independent of confirmReceipt: the presenter does not reissue this request after a
        // receipt is confirmed, so any refresh of the status flow has to be started by a caller.
        model.getStatusNode(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<StatusNodeResponse>>() {
                    @Override
                    public void accept(BaseResponse<StatusNodeResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // The status flow is passed through unchanged, as the detail data is.
                            mView.onGetStatusNodeSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            // Every failure other than a timeout is forwarded with its throwable,
                            // so the view can tell causes apart itself.
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

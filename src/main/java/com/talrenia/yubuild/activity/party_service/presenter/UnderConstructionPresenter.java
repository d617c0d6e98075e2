/*
 * Drives the screen for a service record under construction through five requests on a
 * ServiceRecordModel: checking payment or acceptance against a signature, asking for payment, and
 * loading the record's detail and full status flow. Each public method builds the model's stream,
 * applies RxScheduler's transformer, converts it through the view's bindAutoDispose and subscribes
 * two consumers. The response consumer maps the response code onto one of three kinds of view
 * callback and then hides loading. The failure consumer hides loading first and then reports a
 * timeout apart from every other failure. The methods share only the model and the view, so they
 * can be called in any order.
 */
package com.talrenia.yubuild.activity.party_service.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.party_service.view.UnderConstructionView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class UnderConstructionPresenter extends BasePresenter<UnderConstructionView> {

    /**
     * Typed as the contract interface but filled with a ServiceRecordModel created in the
     * constructor and not reassigned; it is the only state the methods share besides the view.
     */
    private ServiceRecordContract model;

    public UnderConstructionPresenter() {
        this.model = new ServiceRecordModel();
    }

    //根据服务记录id和签名校验支付
    public void checkPayment(String id, String sign) {
        // mView is dereferenced here, while the chain is built, so a view must be attached before
        // any of these methods runs; with no view the call fails with a NullPointerException
        // before anything is subscribed.
        model.checkPayment(id, sign)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Only three codes lead to a view callback: a code equal to none of
                        // HTTP_OK, HTTP_SERVER_ERROR or HTTP_NEED_LOGIN falls through every
                        // branch, and the view then only has its loading hidden and is told
                        // nothing else.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onCheckPaymentSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            // Whatever getMessage returns is handed on without a check, so an
                            // empty or null message reaches the view as it is.
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        // Runs after whichever branch ran, including the fall-through case, so
                        // every response ends with loading hidden, after the success callback
                        // rather than before it.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the order is reversed: loading is hidden first, and only then
                        // is the failure reported.
                        mView.hideLoading();
                        // Only a SocketTimeoutException counts as a network error; any other
                        // throwable, including other IO failures such as a refused connection,
                        // goes to onError with the throwable itself.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    //根据服务记录id发起支付请求
    public void pressPayment(String id) {
        // Takes only the record id, unlike the two check methods, which also send a signature; on
        // success the view gets no response data, only the success callback.
        model.pressPayment(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onPressPaymentSuccess();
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

    //根据服务记录id和签名校验验收
    public void checkAcceptance(String id, String sign) {
        // Same flow as checkPayment, but success calls onCheckAcceptanceSuccess; the response is
        // not read beyond its code and, on a server error, its message.
        model.checkAcceptance(id, sign)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onCheckAcceptanceSuccess();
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

    //获取服务记录详情
    public void getServiceRecordDetail(String id) {
        model.getServiceRecordDetail(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecordDetailResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceRecordDetailResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // The data object goes to the view unchanged and without a null check,
                            // so an HTTP_OK response that carries no data reaches the view as
                            // null.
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
        // Nothing ties this request to getServiceRecordDetail; each reports through its own
        // success callback, and a failure of one does not cancel the other.
        model.getStatusNode(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<StatusNodeResponse>>() {
                    @Override
                    public void accept(BaseResponse<StatusNodeResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // The status flow is passed on unchanged, as the detail data is, with
                            // no null check.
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
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

}

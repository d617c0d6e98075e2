/*
 * Requests the service list from a ServiceModel and passes it to the attached ServiceView, using
 * one of two entry points. Both methods send the same model request through the RxScheduler
 * transformer and the view's bindAutoDispose converter. They differ only in the success callback:
 * onGetServiceListSuccess or onGetServiceListSuccess2. This lets the view tell which call produced
 * the data. Code handling, loading hiding and error routing are identical in both.
 */
package com.talrenia.yubuild.activity.homepage.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.netlib.contract.ServiceContract;
import com.talrenia.netlib.model.ServiceModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.homepage.fragment.view.ServiceView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ServicePresenter extends BasePresenter<ServiceView> {
    /**
     * The model is shared by both methods. Each call issues its own request, and nothing here
     * links the two calls or orders their results.
     */
    private ServiceContract model = new ServiceModel();

    public void getServiceList() {
        model.getServiceList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceListResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceListResponse> response) throws Exception {
                        // At most one of the three callbacks runs for a response. A code outside
                        // these three is dropped, leaving only hideLoading.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetServiceListSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // This runs after every branch, so the indicator is cleared even when the
                        // code is unhandled.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable e) throws Exception {
                        mView.hideLoading();
                        // A socket timeout goes to onNetError. Any other throwable reaches onError
                        // unchanged.
                        if (e instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            //其它错误
                            mView.onError(e);
                        }
                    }
                });
    }

    public void getServiceList2() {
        // The request is the same as in getServiceList. Only the success target below differs.
        model.getServiceList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceListResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceListResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // Delivering through the second callback is the only difference from
                            // getServiceList. The message, login and error paths are shared.
                            mView.onGetServiceListSuccess2(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable e) throws Exception {
                        // The indicator is hidden before the error is classified, as in
                        // getServiceList.
                        mView.hideLoading();
                        if (e instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            //其它错误
                            mView.onError(e);
                        }
                    }
                });
    }
}

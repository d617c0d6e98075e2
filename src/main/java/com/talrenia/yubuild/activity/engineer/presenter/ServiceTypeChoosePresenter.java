/*
 * Fetches the available service list with no parameters and passes it to the view. The model's
 * Flowable goes through RxScheduler.Flo_io_main() and mView.bindAutoDispose(), and its reply is
 * routed by response code. Loading is hidden on every reply and on every error.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.ServiceTypeChooseView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ServiceTypeChoosePresenter extends BasePresenter<ServiceTypeChooseView> {

    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * Takes no arguments, so each call requests the same list; mView must be non-null, because it
     * is used to build the chain before any reply arrives.
     */
    public void getServiceList() {
        model.getServiceList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceListResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceListResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // The whole ServiceListResponse is handed to the view without
                            // filtering.
                            mView.onGetServiceListSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Timeouts are singled out for onNetError; every other throwable,
                        // including one thrown by the success consumer, goes to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

}

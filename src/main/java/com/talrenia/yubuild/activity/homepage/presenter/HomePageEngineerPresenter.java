/*
 * Requests a service record detail, a contract list and the app version from a HomePageModel and
 * hands each result to a HomePageEngineerView. All three methods build the same chain: compose
 * with RxScheduler.Flo_io_main, convert with the view's bindAutoDispose, then subscribe with one
 * consumer that routes on the response code and one that sorts failures. mView must be set before
 * any call, because bindAutoDispose is invoked on it while the chain is built.
 */
package com.talrenia.yubuild.activity.homepage.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.netlib.contract.HomePageContract;
import com.talrenia.netlib.model.HomePageModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.homepage.view.HomePageEngineerView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class HomePageEngineerPresenter extends BasePresenter<HomePageEngineerView> {

    /**
     * Typed by HomePageContract so the request methods use only the contract's calls; assigned
     * once in the constructor.
     */
    private HomePageContract model;

    /**
     * Each presenter instance builds its own HomePageModel rather than sharing one.
     */
    public HomePageEngineerPresenter() {
        model = new HomePageModel();
    }

    /**
     * 获取服务记录详情
     */
    public void getServiceRecordDetail(String token) {
        // The token goes to the model unchanged; the subscription's lifetime is left to the
        // converter the view returns from bindAutoDispose, so no Disposable is kept here.
        model.getServiceRecordDetail(token).compose(RxScheduler.<BaseResponse<ServiceRecordDetailResponse>>Flo_io_main())
                .as(mView.<BaseResponse<ServiceRecordDetailResponse>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecordDetailResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceRecordDetailResponse> response) throws Exception {
                        // HTTP_OK hands the payload to the view, HTTP_SERVER_ERROR shows the
                        // server's message, HTTP_NEED_LOGIN asks for login; a code matching none
                        // of these triggers no callback except hideLoading.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetServiceRecordDetailSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Placed after the branches so it runs for every code, matched or not.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Called before the failure is sorted, so every error path reaches
                        // hideLoading too.
                        mView.hideLoading();
                        // Only a SocketTimeoutException counts as a network error; any other
                        // throwable, for example a ConnectException, which is not a subclass of
                        // it, goes to onError.
                        if (e instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(e);
                        }
                    }
                });
    }

    /**
     * 获取合同列表
     */
    public void getContractList(String token) {
        // Same routing and error split as getServiceRecordDetail; only the model call and
        // onGetContractListSuccess differ.
        model.getContractList(token).compose(RxScheduler.<BaseResponse<OwnerContractListResponse>>Flo_io_main())
                .as(mView.<BaseResponse<OwnerContractListResponse>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<OwnerContractListResponse>>() {
                    @Override
                    public void accept(BaseResponse<OwnerContractListResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetContractListSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        if (e instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(e);
                        }
                    }
                });
    }

    /**
     * 获取app版本
     */
    public void getAppVersion() {
        // Takes no token, unlike the other two requests, yet an HTTP_NEED_LOGIN code still calls
        // needLogin.
        model.getAppVersion().compose(RxScheduler.<BaseResponse<GetAppVersionResponse>>Flo_io_main())
                .as(mView.<BaseResponse<GetAppVersionResponse>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<GetAppVersionResponse>>() {
                    @Override
                    public void accept(BaseResponse<GetAppVersionResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetAppVersionSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        if (e instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(e);
                        }
                    }
                });
    }

}

/*
 * Requests a service record detail, a contract list and the app version for the home page and
 * forwards each result to a HomePageView. Each method composes the model's stream with
 * RxScheduler.Flo_io_main, converts it with mView's bindAutoDispose and subscribes a result
 * consumer and a failure consumer; both call hideLoading, so it runs on success and failure alike.
 * The code matches HomePageEngineerPresenter line for line except for the view type, so a change
 * to response routing here is not picked up there.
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
import com.talrenia.yubuild.activity.homepage.view.HomePageView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

/**
 * 首页presenter
 */
public class HomePagePresenter extends BasePresenter<HomePageView> {

    /**
     * Set once in the constructor; every request method reads it without a null check.
     */
    private HomePageContract model;

    public HomePagePresenter() {
        model = new HomePageModel();
    }

    /**
     * 获取详情
     */
    public void getServiceRecordDetail(String token) {
        // mView is dereferenced here while the chain is built, so calling this while mView is null
        // throws a NullPointerException at once rather than inside a consumer.
        model.getServiceRecordDetail(token).compose(RxScheduler.<BaseResponse<ServiceRecordDetailResponse>>Flo_io_main())
                .as(mView.<BaseResponse<ServiceRecordDetailResponse>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecordDetailResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceRecordDetailResponse> response) throws Exception {
                        // A response whose code is none of HTTP_OK, HTTP_SERVER_ERROR or
                        // HTTP_NEED_LOGIN is dropped silently: its data and message never reach
                        // the view.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetServiceRecordDetailSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Reached after any branch, so even a dropped response ends with
                        // hideLoading.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The error consumer calls hideLoading first, then picks the callback.
                        mView.hideLoading();
                        // A SocketTimeoutException reaches onNetError; every other throwable goes
                        // to onError unchanged, so the view receives the original exception.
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
        // Identical handling to getServiceRecordDetail, differing only in the model call and the
        // onGetContractListSuccess callback.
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
        // Needs no token; the success payload goes to onGetAppVersionSuccess with the same code
        // routing as the other two requests.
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

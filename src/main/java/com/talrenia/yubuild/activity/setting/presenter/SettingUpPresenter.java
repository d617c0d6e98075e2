/*
 * Drives the settings screen's four account requests, exitDept, logOut, updateUserInfo and
 * getUserInfo, each a SettingModel Flowable that reports to SettingUpView. Every method follows
 * one shape: compose with RxScheduler.Flo_io_main(), bind with bindAutoDispose, then map HTTP_OK
 * to a method-specific success callback, HTTP_SERVER_ERROR to onMsg and HTTP_NEED_LOGIN to
 * needLogin. hideLoading runs after the callback for each response and at the start of each stream
 * error, and errors are split into timeouts for onNetError and everything else for onError. The
 * methods share no state except the model, and each subscription stands alone, so they can be
 * called in any order.
 */
package com.talrenia.yubuild.activity.setting.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.setting.UserUpdateRequest;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.contract.SettingContract;
import com.talrenia.netlib.model.SettingModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.setting.view.SettingUpView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class SettingUpPresenter extends BasePresenter<SettingUpView> {

    private SettingContract model;

    public SettingUpPresenter() {
        this.model = new SettingModel();
    }

    public void exitDept() {
        model.exitDept()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // exitDept is the only method here that also shows the server's
                            // message on success, so the view gets onExitDeptSuccess first and
                            // onMsg second.
                            mView.onExitDeptSuccess();
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            // Any other code still reaches hideLoading but produces no message, so
                            // loading ends without feedback.
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, throwable -> {
                    mView.hideLoading();
                    // A SocketTimeoutException becomes onNetError; any other failure, such as a
                    // refused connection, goes to onError with the throwable.
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * fastId goes straight to the model; on HTTP_OK the view only gets onLogOutSuccess, and
     * nothing in this presenter clears the token or any stored session.
     */
    public void logOut(String fastId) {
        model.logOut(fastId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onLogOutSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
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
     * Repeats ChangeUserInfoPresenter.updateUserInfo request for request and code for code, but
     * reports to SettingUpView, so each screen gets onUpdateUserInfoSuccess from its own
     * presenter.
     */
    public void updateUserInfo(UserUpdateRequest request) {
        model.updateUserInfo(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onUpdateUserInfoSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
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
     * Takes no argument: which user is returned depends only on the model's request. On HTTP_OK
     * the typed LoginResponse from getData() is handed to onGetUserInfoSuccess.
     */
    public void getUserInfo() {
        model.getUserInfo()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<LoginResponse>>() {
                    @Override
                    public void accept(BaseResponse<LoginResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetUserInfoSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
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

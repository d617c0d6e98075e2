/*
 * Requests three things from a MineModel, the app version data, the margin list and the department
 * data, and passes each result to the attached MineView. The three methods use the same flow: get
 * the model's stream, apply the RxScheduler transformer and the view's bindAutoDispose converter,
 * then subscribe with a response consumer and an error consumer. The response consumer dispatches
 * on the code and always finishes with hideLoading. The error consumer hides loading and then
 * separates socket timeouts from all other failures. The methods share only the model and the
 * view, so they can be called in any order.
 */
package com.talrenia.yubuild.activity.homepage.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.DepartmentResponse;
import com.talrenia.netlib.bean.response.engineering.MarginResponse;
import com.talrenia.netlib.contract.MineContract;
import com.talrenia.netlib.model.MineModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.homepage.fragment.view.MineView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class MinePresenter extends BasePresenter<MineView> {
    /**
     * The model instance lives as long as the presenter and serves all three requests. Each call
     * opens its own subscription, so calling a method twice produces two deliveries to the view.
     */
    private MineContract model = new MineModel();

    public void getAppVersion() {
        model.getAppVersion()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<GetAppVersionResponse>>() {
                    @Override
                    public void accept(BaseResponse<GetAppVersionResponse> response) throws Exception {
                        // The codes are checked in order: success, server error, then login
                        // required. For example, a response with HTTP_SERVER_ERROR shows its
                        // message through onMsg, and then the indicator is hidden.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetAppVersionSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Because this follows the whole if/else chain, it also runs for codes
                        // none of the checks match, which otherwise leave the view unnotified.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable e) throws Exception {
                        // On the error path the indicator is cleared before reporting, so the view
                        // can show an error state without waiting for another callback.
                        mView.hideLoading();
                        // Only a socket timeout is reported as a network error. Any other
                        // throwable is passed unchanged to onError.
                        if (e instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            //其它错误
                            mView.onError(e);
                        }
                    }
                });
    }

    public void getMarginList() {
        model.getMarginList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<MarginResponse>>() {
                    @Override
                    public void accept(BaseResponse<MarginResponse> response) throws Exception {
                        // The margin request follows the same routing. Only HTTP_OK delivers data,
                        // through onGetMarginListSuccess.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetMarginListSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Hiding runs once per emitted response, whichever branch was taken.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable e) throws Exception {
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

    public void getDepartment() {
        model.getDepartment()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<DepartmentResponse>>() {
                    @Override
                    public void accept(BaseResponse<DepartmentResponse> response) throws Exception {
                        // The department request is handled like the others. HTTP_NEED_LOGIN
                        // triggers needLogin and delivers no department data.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetDepartmentSuccess(response.getData());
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
                        mView.hideLoading();
                        // A timeout here goes to onNetError, the same as in the other two methods,
                        // so the view cannot tell from this callback which request failed.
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

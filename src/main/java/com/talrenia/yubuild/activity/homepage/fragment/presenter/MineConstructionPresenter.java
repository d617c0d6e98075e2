/*
 * Serves the construction user's own page with three independent requests through a MineContract
 * model: app version, margin list and department data. Each method applies
 * RxScheduler.Flo_io_main() and the view's bindAutoDispose() converter. It then maps the response
 * code to the matching success callback on MineConstructionView, to onMsg with the server message,
 * or to needLogin, and closes loading after that dispatch. Failures close loading first, then go
 * to onNetError for a SocketTimeoutException and to onError for anything else. The methods share
 * only the model and the view, so no call order is required.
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
import com.talrenia.yubuild.activity.homepage.fragment.view.MineConstructionView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class MineConstructionPresenter extends BasePresenter<MineConstructionView> {

    /**
     * One MineModel per presenter, shared by all three requests.
     */
    private MineContract model = new MineModel();

    /**
     * 检查appVersion
     *
     */
    public void getAppVersion() {

        // Takes no input. The returned version data goes to the view without any comparison here,
        // so any decision based on it lies outside this method.
        model.getAppVersion()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<GetAppVersionResponse>>() {
                    @Override
                    public void accept(BaseResponse<GetAppVersionResponse> getAppVersionResponseBaseResponse) throws Exception {
                        // Codes other than OK, server error and need-login trigger no callback. An
                        // unexpected code therefore leaves the view with only the loading close.
                        if (getAppVersionResponseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetAppVersionSuccess(getAppVersionResponseBaseResponse.getData());
                        } else if (getAppVersionResponseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(getAppVersionResponseBaseResponse.getMessage());
                        } else if(getAppVersionResponseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs after whichever branch fired, and also when none did.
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

    /**
     * 描述：获取保证金缴纳列表
     */
    public void getMarginList() {
        // Same flow as getAppVersion; only the model call, the payload type and the success
        // callback differ.
        model.getMarginList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<MarginResponse>>() {
                    @Override
                    public void accept(BaseResponse<MarginResponse> marginResponseBaseResponse) throws Exception {
                        if (marginResponseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // On OK the MarginResponse data is passed to the view unchecked.
                            mView.onGetMarginListSuccess(marginResponseBaseResponse.getData());
                        } else if (marginResponseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(marginResponseBaseResponse.getMessage());
                        } else if (marginResponseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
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

    /**
     * 描述：获取部门
     */
    public void getDepartment() {
        // Same flow again, ending in onGetDepartmentSuccess when the code is OK.
        model.getDepartment()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<DepartmentResponse>>() {
                    @Override
                    public void accept(BaseResponse<DepartmentResponse> departmentResponse) throws Exception {
                        if (departmentResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetDepartmentSuccess(departmentResponse.getData());
                        } else if (departmentResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(departmentResponse.getMessage());
                        } else if (departmentResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden before the failure is classified, so both the timeout
                        // branch and the general error branch close it.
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

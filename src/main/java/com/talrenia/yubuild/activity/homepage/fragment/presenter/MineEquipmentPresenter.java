/*
 * Requests the app version data and the department data from a MineModel and passes each result to
 * the attached MineEquipmentView. Each method subscribes to the model's stream through the
 * RxScheduler transformer and the view's bindAutoDispose converter. A response is routed by its
 * code to a success, message or login callback. A thrown error is split into a timeout case and a
 * general case. Both outcomes end with the loading indicator hidden, but in a different order:
 * after the dispatch on a response, and before it on an error.
 */
package com.talrenia.yubuild.activity.homepage.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.DepartmentResponse;
import com.talrenia.netlib.contract.MineContract;
import com.talrenia.netlib.model.MineModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.homepage.fragment.view.MineEquipmentView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class MineEquipmentPresenter extends BasePresenter<MineEquipmentView> {
    /**
     * The model is shared by both requests for the life of this presenter. Repeated calls create
     * separate subscriptions, and nothing here drops duplicate requests.
     */
    private MineContract model = new MineModel();

    public void getAppVersion() {
        model.getAppVersion()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<GetAppVersionResponse>>() {
                    @Override
                    public void accept(BaseResponse<GetAppVersionResponse> response) throws Exception {
                        // The three checks are exclusive, so at most one view callback runs per
                        // response. A code matching none of them is ignored apart from
                        // hideLoading.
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
                    public void accept(final Throwable e) throws Exception {
                        // The indicator is hidden before the error is classified, so onNetError
                        // and onError see the loading state already cleared.
                        mView.hideLoading();
                        // Only SocketTimeoutException maps to onNetError. Other connection
                        // failures fall through to onError with the original throwable.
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
                        // Same code handling as getAppVersion. On HTTP_OK the department data goes
                        // to onGetDepartmentSuccess, and the code does not check it for null
                        // first.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetDepartmentSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // This runs for every response code, so the view always receives
                        // hideLoading after at most one result callback.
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
}

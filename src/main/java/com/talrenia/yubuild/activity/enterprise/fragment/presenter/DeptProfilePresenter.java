/*
 * Requests the enterprise profile for the detail screen and reports the outcome to a
 * DeptProfileView. getDeptProfile runs the model call through RxScheduler's transformer and the
 * view's bindAutoDispose() converter. It then routes the response code: success delivers the data,
 * a server error shows its message, and a login code asks the view for login. hideLoading is
 * called on every response and every error.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.enterprise.DeptDetailRequest;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType4;
import com.talrenia.netlib.contract.CreateEnterpriseContract;
import com.talrenia.netlib.model.CreateEnterpriseModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.enterprise.fragment.view.DeptProfileView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

/**
 * 企业详情
 */
public class DeptProfilePresenter extends BasePresenter<DeptProfileView> {

    /**
     * Created in the constructor; this presenter calls only getDeptProfile on it.
     */
    private CreateEnterpriseContract model;

    public DeptProfilePresenter() {
        super();
        model = new CreateEnterpriseModel();
    }

    /**
     * 单位介绍-企业简介
     */
    public void getDeptProfile(DeptDetailRequest request) {

        model.getDeptProfile(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<DeptDetailParamType4>>() {
                    @Override
                    public void accept(BaseResponse<DeptDetailParamType4> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetDeptProfileSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Placed after the branch so it also covers unmatched codes, which get no
                        // other callback.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Called first, so the loading state clears even if the routing below
                        // throws.
                        mView.hideLoading();
                        // A timeout gets the dedicated network-error callback; anything else is
                        // handed to onError with the throwable itself.
                        if (e instanceof SocketTimeoutException) {//请求超时
                            mView.onNetError();
                        } else {
                            mView.onError(e);
                        }
                    }
                });

    }

}

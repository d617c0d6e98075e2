/*
 * Loads two lists for the enterprise detail screen through one CreateEnterpriseModel and passes
 * each result to the DeptCaseView that BasePresenter holds in mView. Both methods send the same
 * getDeptCase request and differ only in which success callback receives the data. Each call
 * applies RxScheduler's transformer and the view's bindAutoDispose() converter, then maps the
 * response code to a view callback and hides loading. mView must be set before either method is
 * called, since it is used while the chain is built.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.enterprise.DeptDetailRequest;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType2;
import com.talrenia.netlib.contract.CreateEnterpriseContract;
import com.talrenia.netlib.model.CreateEnterpriseModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.enterprise.fragment.view.DeptCaseView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

/**
 * 企业详情
 */
public class DeptCasePresenter extends BasePresenter<DeptCaseView> {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private CreateEnterpriseContract model;

    public DeptCasePresenter() {
        super();
        model = new CreateEnterpriseModel();
    }

    /**
     * 单位介绍-获取部门公司列表
     */
    public void getSceneList(DeptDetailRequest request) {

        // The request is passed through unchanged, so its fields decide what the server returns.
        model.getDeptCase(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<DeptDetailParamType2>>() {
                    @Override
                    public void accept(BaseResponse<DeptDetailParamType2> response) throws Exception {
                        // Codes are compared one by one; a code matching none of the three gets no
                        // callback other than hideLoading.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSceneListSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs after every code branch, so loading ends whether the response
                        // succeeded or not.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Loading is hidden before the error is routed, so a failure never leaves
                        // the view loading.
                        mView.hideLoading();
                        // Only a socket timeout counts as a network error; every other throwable,
                        // including other IO failures, goes to onError.
                        if (e instanceof SocketTimeoutException) {//请求超时
                            mView.onNetError();
                        } else {
                            mView.onError(e);
                        }
                    }
                });

    }

    /**
     * 单位介绍-获取施工公示列表
     */
    public void getEngineeringList(DeptDetailRequest request) {

        // Same model call as getSceneList; only the success callback differs.
        model.getDeptCase(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<DeptDetailParamType2>>() {
                    @Override
                    public void accept(BaseResponse<DeptDetailParamType2> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetEngineeringListSuccess(response.getData());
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
                        if (e instanceof SocketTimeoutException) {//请求超时
                            mView.onNetError();
                        } else {
                            mView.onError(e);
                        }
                    }
                });

    }
}

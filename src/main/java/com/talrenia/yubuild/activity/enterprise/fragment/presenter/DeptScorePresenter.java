/*
 * Loads the enterprise's score list and submits a new score, both through one
 * CreateEnterpriseModel, and reports to a DeptScoreView. Each method builds its own chain with
 * RxScheduler's transformer and the view's bindAutoDispose() converter. Both map the response code
 * the same way: success callback, server message, login prompt, or nothing for other codes, and
 * then hide loading. Submitting does not reload the list here; onSubmitMarkScoreSuccess is the
 * view's only signal. mView must be set before either call.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.enterprise.DeptDetailRequest;
import com.talrenia.netlib.bean.request.enterprise.MarkScoreRequest;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType3;
import com.talrenia.netlib.contract.CreateEnterpriseContract;
import com.talrenia.netlib.model.CreateEnterpriseModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.enterprise.fragment.view.DeptScoreView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

/**
 * 企业详情
 */
public class DeptScorePresenter extends BasePresenter<DeptScoreView> {

    /**
     * Created in the constructor and shared by the list request and the submit request.
     */
    private CreateEnterpriseContract model;

    public DeptScorePresenter() {
        super();
        model = new CreateEnterpriseModel();
    }

    /**
     * 单位介绍-企业评分列表
     */
    public void getDeptScoreList(DeptDetailRequest request) {

        // The request is forwarded unchanged, so its fields decide which scores come back.
        model.getDeptScoreList(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<DeptDetailParamType3>>() {
                    @Override
                    public void accept(BaseResponse<DeptDetailParamType3> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetDeptScoreListSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs for every code, including unmatched ones that get no other
                        // callback.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        // Timeouts go to onNetError; every other throwable goes to onError, in
                        // both cases after loading is hidden.
                        if (e instanceof SocketTimeoutException) {//请求超时
                            mView.onNetError();
                        } else {
                            mView.onError(e);
                        }
                    }
                });

    }

    /**
     * 提交单位评分
     */
    public void submitMarkScore(MarkScoreRequest request) {

        // The raw BaseResponse carries no typed data, so success is reported without arguments.
        model.submitMarkScore(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onSubmitMarkScoreSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Clears loading whether the score was accepted, rejected with a message,
                        // or refused for login.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Loading is cleared before routing, as in the list request, so a failed
                        // submit never leaves the view loading.
                        mView.hideLoading();
                        // The same timeout test as the list request: only SocketTimeoutException
                        // counts as a network error.
                        if (e instanceof SocketTimeoutException) {//请求超时
                            mView.onNetError();
                        } else {
                            mView.onError(e);
                        }
                    }
                });

    }

}

/*
 * Loads an engineering project's details and its CAD credit status for EngineeringAuditIngView
 * through an EngineeringAuditFailureContract model. Both calls use the package's common flow: the
 * scheduler transformer, the view's AutoDispose converter, a branch on the OK, server-error and
 * need-login codes, then hideLoading. Failures report socket timeouts as network errors and pass
 * other throwables to onError.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.engineering.IsCadCreditResponse;
import com.talrenia.netlib.contract.engineering.EngineeringAuditFailureContract;
import com.talrenia.netlib.model.engineering.EngineeringAuditFailureModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.EngineeringAuditIngView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class EngineeringAuditIngPresenter extends BasePresenter<EngineeringAuditIngView> {

    /**
     * Its own model instance, separate from the one EngineeringAuditFailurePresenter creates.
     */
    private EngineeringAuditFailureContract model = new EngineeringAuditFailureModel();

    /**
     * Fetches details for the given engineerId; the typed EngineeringInfoResponse from getData()
     * is handed to the view as it is.
     */
    public void getEngineeringDetail(String engineerId) {
        model.getEngineeringDetail(engineerId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<EngineeringInfoResponse>>() {
                    @Override
                    public void accept(BaseResponse<EngineeringInfoResponse> data) throws Exception {

                        if (data.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetEngineeringDetailSuccess(data.getData());

                        } else if (data.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(data.getMessage());
                        } else if (data.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }

                        // Reached for every response code, after any of the three branches or none
                        // of them.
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
     * Takes no argument and reads the static Constants.projectId when it is called, so that field
     * must hold the intended project before this runs.
     */
    public void getCadCredit() {
        model.getCadCredit(Constants.projectId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<IsCadCreditResponse>>() {
                    @Override
                    public void accept(BaseResponse<IsCadCreditResponse> data) throws Exception {

                        if (data.getCode() == DomainConstants.HTTP_OK) {
                            // The IsCadCreditResponse is passed to the view unchanged, and
                            // onGetCadCreditSuccess decides what to do with it.
                            mView.onGetCadCreditSuccess(data.getData());

                        } else if (data.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(data.getMessage());
                        } else if (data.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }

                        mView.hideLoading();

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden before the failure is classified; exceptions thrown by
                        // the success consumer above also arrive here.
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

/*
 * Handles a waiting-assigned screen with three requests on TechnicalDocumentModel: submitting a
 * check for an id, sending a scene-work request, and loading a single scene-log detail. Each maps
 * the response body's code to a success, message or login callback on mView. Each also sends
 * socket timeouts to onNetError and other errors to onError. The two submit calls hide loading
 * before dispatching, while the detail load hides it after. All subscriptions end with the view
 * through bindAutoDispose.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.AddSceneSceneWorkRequest;
import com.talrenia.netlib.bean.response.construction.SceneLogSecondSendSingleDetailResponse;
import com.talrenia.netlib.contract.engineering.TechnicalDocumentContract;
import com.talrenia.netlib.model.engineering.TechnicalDocumentModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.WaitingAssignedView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class WaitingAssignedPresenter extends BasePresenter<WaitingAssignedView> {

    /**
     * Shares the technical-document contract, which supplies all three calls used here.
     */
    private TechnicalDocumentContract model = new TechnicalDocumentModel();

    /**
     * Submits the check for id. The body carries no data, so only its code is read.
     */
    public void submitCheckAssigned(String id) {
        model.submitCheckAssigned(id).compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Hidden before the dispatch, so the success callback runs with the
                        // indicator already gone.
                        mView.hideLoading();
                        // Unlisted codes produce no callback; the user only sees loading stop.
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onSubmitCheckAssignedSuccess();
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            // A SocketTimeoutException maps to onNetError; any other throwable to
                            // onError.
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }

                    }
                });
    }

    /**
     * Sends param through model.addSceneSceneWork and, on HTTP_OK, reports
     * onDelSceneSceneWorkSuccess to the view.
     */
    public void delSceneSceneWork(AddSceneSceneWorkRequest param) {
        model.addSceneSceneWork(param).compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // As in the submit call, loading is hidden first and then the code picks
                        // the callback.
                        mView.hideLoading();
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onDelSceneSceneWorkSuccess();
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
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
     * Loads one scene-log detail by id. On HTTP_OK, whatever getData returns, including null, goes
     * straight to the view.
     */
    public void getSceneLogSecond(String id) {
        model.getSceneLogSecond(id).compose(RxScheduler.<BaseResponse<SceneLogSecondSendSingleDetailResponse>>Flo_io_main())
                .as(mView.<BaseResponse<SceneLogSecondSendSingleDetailResponse>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SceneLogSecondSendSingleDetailResponse>>() {
                    @Override
                    public void accept(BaseResponse<SceneLogSecondSendSingleDetailResponse> baseResponse) throws Exception {
                        // Checks the code inside the body rather than the HTTP status.
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSceneLogSecondSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Unlike the two submit calls, loading is hidden only after the view has
                        // handled the result.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The indicator is dismissed before the error is classified, so it closes
                        // even if an error callback throws.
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

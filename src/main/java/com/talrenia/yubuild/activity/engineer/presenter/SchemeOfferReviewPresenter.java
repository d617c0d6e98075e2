/*
 * Handles two requests for a plan review screen: skipping a plan by id and asking whether a refer
 * has been confirmed. Both go through the shared model, RxScheduler.Flo_io_main() and
 * mView.bindAutoDispose(). Each reply is sorted by response code into view callbacks and ends by
 * hiding loading. The two methods are independent and keep no state between calls.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.IsConfirmReferResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.SchemeOfferReviewView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class SchemeOfferReviewPresenter extends BasePresenter<SchemeOfferReviewView> {

    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * The skip result carries no data: only HTTP_OK triggers the success callback, which takes no
     * arguments.
     */
    public void skipPlan(String planId) {
        model.skipPlan(planId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onSkipPlanSuccess();
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Clears loading for every code, handled or not.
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
     * Nothing in this class repeats this request; every item the model's Flowable emits runs the
     * handler again, so each emission reaches the view and calls hideLoading.
     */
    public void loopIsConfirmRefer(String referId) {
        model.loopIsConfirmRefer(referId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<IsConfirmReferResponse>>() {
                    @Override
                    public void accept(BaseResponse<IsConfirmReferResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // The typed IsConfirmReferResponse is passed on as received; deciding
                            // whether the refer is confirmed is left to the view.
                            mView.onLoopIsConfirmReferSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A timeout maps to onNetError, which takes no argument; anything else
                        // goes to onError with the throwable.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

}

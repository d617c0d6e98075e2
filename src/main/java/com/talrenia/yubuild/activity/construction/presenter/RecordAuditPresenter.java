/*
 * Sends an engineering id to the construction model's isCredentials request and reports the
 * outcome to RecordAuditView. The request goes through RxScheduler's transformer and is bound to
 * the view by its AutoDispose converter. The response code, or the exception type, then selects
 * one view callback.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.IsCredentialsResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.RecordAuditView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class RecordAuditPresenter extends BasePresenter<RecordAuditView> {

    private ConstructionContract model = new ConstructionModel();

    public void isCredentials(String engineeringId) {
        // Both handlers hide loading before any other view call. The view therefore leaves its
        // loading state on every outcome, including a code that none of the three branches
        // matches, where hiding loading is the only effect.
        model.isCredentials(engineeringId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<IsCredentialsResponse>>() {
                    @Override
                    public void accept(BaseResponse<IsCredentialsResponse> response) throws Exception {
                        mView.hideLoading();
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onIsCredentialsSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A socket timeout gets the dedicated network-error callback. Every other
                        // throwable, including other IO errors, is passed whole to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Backs the invitation-to-sign screen with two requests keyed by project id: one sends the signing
 * invitation and one loads the brand contract. Both share a SelectSuppliersModel and follow the
 * same path. Each goes through Flo_io_main and the view's bindAutoDispose converter, is dispatched
 * by code to InvitationSignView, and ends in hideLoading on every outcome. The two calls are
 * independent here, so any ordering between them is the view's choice.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.BrandContractResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.InvitationSignView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class InvitationSignPresenter extends BasePresenter<InvitationSignView> {

    private SelectSuppliersContract model;

    public InvitationSignPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * Sends the invitation for projectId; the reply carries no data that the presenter uses, so
     * success is a bare onInvitationSignSuccess.
     */
    public void invitationSign(String projectId) {
        model.invitationSign(projectId).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                // Codes other than the three constants fall through to hideLoading alone, leaving
                // the view with no message.
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onInvitationSignSuccess();
                } else if(response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                    mView.onMsg(response.getMessage());
                } else if(response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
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
                    //其他错误
                    mView.onError(throwable);
                }
            }
        });
    }

    /**
     * Loads the brand contract for the same projectId; the typed BrandContractResponse payload is
     * passed on unchanged when the code is HTTP_OK.
     */
    public void getBrandContract(String projectId) {
        model.getBrandContract(projectId).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse<BrandContractResponse>>() {
            @Override
            public void accept(BaseResponse<BrandContractResponse> response) throws Exception {
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onGetBrandContractSuccess(response.getData());
                } else if(response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                    mView.onMsg(response.getMessage());
                } else if(response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                    mView.needLogin();
                }
                mView.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Both error kinds clear loading first; a timeout then goes to onNetError and
                // every other Throwable to onError.
                mView.hideLoading();
                if (throwable instanceof SocketTimeoutException) {
                    mView.onNetError();
                } else {
                    //其他错误
                    mView.onError(throwable);
                }
            }
        });
    }

}

/*
 * Sends one brand-contract save request through the supplier model and turns the reply into calls
 * on PublicAccountView. The presenter never shows a loading indicator and only hides it, so
 * showing one is left to the caller. mView is read as soon as the method runs, for
 * bindAutoDispose, so the view must be attached first.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.suppliers.BrandContractRequest;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.PublicAccountView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class PublicAccountPresenter extends BasePresenter<PublicAccountView> {
    private SelectSuppliersContract model;

    public PublicAccountPresenter() {
        model = new SelectSuppliersModel();
    }

    public void saveBrandContract(BrandContractRequest request) {
        model
                .saveBrandContract(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) throws Exception {
                                   // Codes are tested in the order OK, server error, need-login.
                                   // Any other code gets no callback except the hideLoading below.
                                   if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                                       mView.onSaveBrandContractSuccess();
                                   }else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(baseResponse.getMessage());
                                   } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                                   // This runs after whichever branch fired, so the view's
                                   // success, message or login handler is called while the
                                   // indicator is still showing.
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // Only a timeout gets its own callback. Any other failure, such
                                   // as a refused connection, goes to onError with the throwable.
                                   // hideLoading has already run in both cases.
                                   if (throwable instanceof SocketTimeoutException) {
                                       mView.onNetError();
                                   } else {
                                       mView.onError(throwable);
                                   }
                               }
                           }
                );
    }

}

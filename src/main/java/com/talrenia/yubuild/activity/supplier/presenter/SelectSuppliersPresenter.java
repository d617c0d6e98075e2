/*
 * Handles component selection with two requests to the supplier model. postComponentsCheck posts a
 * check for one component id and reports bare success. getComponentsList sends a caller-built
 * SelectSuppliersRequest and passes the returned SuppliersComponentResponse to
 * SelectSuppliersView. Both methods subscribe through the RxScheduler transformer and the view's
 * bindAutoDispose, branch on the response code, and then hide the loading indicator. Neither
 * method calls the other, so refreshing the list after a check is up to the view.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.suppliers.SelectSuppliersRequest;
import com.talrenia.netlib.bean.response.suppliers.SuppliersComponentResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.SelectSuppliersView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class SelectSuppliersPresenter extends BasePresenter<SelectSuppliersView> {
    private SelectSuppliersContract model;

    public SelectSuppliersPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * componentsId goes to the model unchanged. Only the reply's code is used, and its data is
     * ignored.
     */
    public void postComponentsCheck(String componentsId) {
        model
                .postComponentsCheck(componentsId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) throws Exception {
                                   // The code is checked against OK, server error and need-login
                                   // in that order. For any other value, the only view call is
                                   // hideLoading.
                                   if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                                       mView.onPostComponentsCheckSuccess();
                                   }else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(baseResponse.getMessage());
                                   } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                                   // hideLoading follows the branch, so
                                   // onPostComponentsCheckSuccess and onMsg are called while the
                                   // indicator is still showing.
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // hideLoading has already run. A timeout goes to onNetError,
                                   // and any other throwable goes to onError.
                                   if (throwable instanceof SocketTimeoutException) {
                                       mView.onNetError();
                                   } else {
                                       mView.onError(throwable);
                                   }
                               }
                           }
                );
    }

    /**
     * The request object is forwarded untouched, so every field it needs must be set by the caller
     * before this call.
     */
    public void getComponentsList(SelectSuppliersRequest request) {
        model
                .getComponentsList(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SuppliersComponentResponse>>() {
                               @Override
                               public void accept(BaseResponse<SuppliersComponentResponse> baseResponse) throws Exception {
                                   if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                                       // getData() is handed over without a null check. An OK
                                       // reply with no data reaches onGetComponentsListSuccess as
                                       // null.
                                       mView.onGetComponentsListSuccess(baseResponse.getData());
                                   }else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(baseResponse.getMessage());
                                   } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                                   // Called after the branch, as in postComponentsCheck, so the
                                   // view's handler sees the indicator still up.
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // A SocketTimeoutException goes to onNetError. Every other
                                   // failure goes to onError.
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

/*
 * Runs the same component-list request as SelectSuppliersPresenter.getComponentsList but reports
 * to SelectSuppliersSearchView. The caller's SelectSuppliersRequest goes to the supplier model
 * unchanged. The reply is branched by code, and errors are split into timeouts and everything
 * else.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.suppliers.SelectSuppliersRequest;
import com.talrenia.netlib.bean.response.suppliers.SuppliersComponentResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.SelectSuppliersSearchView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class SelectSuppliersSearchPresenter extends BasePresenter<SelectSuppliersSearchView> {
    private SelectSuppliersContract model;

    public SelectSuppliersSearchPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * Each call starts its own subscription, and nothing here cancels an earlier one. The view
     * must be attached when this is called, because bindAutoDispose is read immediately.
     */
    public void getComponentsList(SelectSuppliersRequest request) {
        model
                .getComponentsList(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SuppliersComponentResponse>>() {
                               @Override
                               public void accept(BaseResponse<SuppliersComponentResponse> baseResponse) throws Exception {
                                   // For example, a need-login code calls needLogin and then
                                   // hideLoading. A code matching none of the three calls only
                                   // hideLoading.
                                   if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                                       mView.onGetComponentsListSuccess(baseResponse.getData());
                                   }else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(baseResponse.getMessage());
                                   } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                                   // Runs after the branch for every code, so the indicator is
                                   // cleared even when no other callback fired.
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // The indicator is hidden before this check. A
                                   // SocketTimeoutException goes to onNetError, and any other
                                   // throwable goes to onError.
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

/*
 * Fetches a brand's detail narrowed by an extra name argument and hands the result to
 * QuoteDetailsSearchView. Replies are handled by code, as success, server message or login prompt.
 * Errors are split into a timeout case and every other failure.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandDetailResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.QuoteDetailsSearchView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class QuoteDetailsSearchPresenter extends BasePresenter<QuoteDetailsSearchView> {
    private SelectSuppliersContract model;

    public QuoteDetailsSearchPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * This public method keeps the name getComponentsBrandDetail but calls the model's
     * getComponentsBrandDetailName, passing name as the fourth argument. Each call subscribes
     * separately, and nothing here cancels an earlier search.
     */
    public void getComponentsBrandDetail(String componentsId, String brandId, String componentsCompanyId, String name) {
        model
                .getComponentsBrandDetailName(componentsId, brandId, componentsCompanyId, name)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ComponentsBrandDetailResponse>>() {
                               @Override
                               public void accept(BaseResponse<ComponentsBrandDetailResponse> baseResponse) throws Exception {
                                   // The indicator is hidden first, before any code check, so a
                                   // reply whose code matches none of the three branches still
                                   // clears it.
                                   mView.hideLoading();
                                   if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                                       // getData() is passed to the view as is, with no null
                                       // check.
                                       mView.onGetComponentsBrandDetailSuccess(baseResponse.getData());
                                   }else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(baseResponse.getMessage());
                                   } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // Only SocketTimeoutException is treated as a network error.
                                   // Any other throwable goes to onError.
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

/*
 * Makes two independent calls to the supplier model, both keyed by the same component, brand and
 * component-company ids. postComponentsBrandCheck posts a check and reports bare success.
 * getComponentsBrandDetail fetches a ComponentsBrandDetailResponse for the view. Each reply is
 * split by response code into a success, server-message or login callback on QuoteDetailsView.
 * Each thrown error is split into a timeout callback or a generic error callback. The calls share
 * only the model and the view, so they may be made in either order or together, and neither one
 * shows a loading indicator.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandDetailResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.QuoteDetailsView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class QuoteDetailsPresenter extends BasePresenter<QuoteDetailsView> {
    private SelectSuppliersContract model;

    public QuoteDetailsPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * Only the reply's code is used here. No data from it reaches the view.
     */
    public void postComponentsBrandCheck(String componentsId, String brandId, String componentsCompanyId) {
        model
                .postComponentsBrandCheck(componentsId, brandId, componentsCompanyId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) throws Exception {
                                   // For example, an OK code calls
                                   // onPostComponentsBrandCheckSuccess, a server-error code shows
                                   // the server's message, and a code matching none of the three
                                   // only hides the loading indicator.
                                   if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                                       mView.onPostComponentsBrandCheckSuccess();
                                   }else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(baseResponse.getMessage());
                                   } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                                   // This is called after the branch, unlike in
                                   // getComponentsBrandDetail below, so
                                   // onPostComponentsBrandCheckSuccess runs while the indicator is
                                   // still up.
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // A SocketTimeoutException goes to onNetError. Every other
                                   // throwable goes to onError unchanged.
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
     * The three ids are passed to the model unchanged, in the same order as for
     * postComponentsBrandCheck.
     */
    public void getComponentsBrandDetail(String componentsId, String brandId, String componentsCompanyId) {
        model
                .getComponentsBrandDetail(componentsId, brandId, componentsCompanyId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ComponentsBrandDetailResponse>>() {
                               @Override
                               public void accept(BaseResponse<ComponentsBrandDetailResponse> baseResponse) throws Exception {
                                   // The indicator is hidden before the code is inspected, so
                                   // every outcome, including codes matching no branch, starts
                                   // with the indicator already gone.
                                   mView.hideLoading();
                                   if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                                       // getData() is passed on without a null check, so an OK
                                       // reply without data reaches the view as null.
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

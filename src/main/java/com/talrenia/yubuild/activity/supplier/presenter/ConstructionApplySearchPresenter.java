/*
 * Runs the search variant of the supplier quotation list and routes the reply to
 * ConstructionApplySearchView. It makes the same model query as the plain list, plus a
 * constructionName argument. Response codes and errors are handled as in the other presenters
 * here, ending every path in hideLoading.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.SupplierQuotationResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.ConstructionApplySearchView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ConstructionApplySearchPresenter extends BasePresenter<ConstructionApplySearchView> {

    private SelectSuppliersContract model;

    public ConstructionApplySearchPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * Uses the three-argument getSupplierQuotationList overload; constructionName is passed
     * through as given, so an empty or null search term is left to the model to handle.
     */
    public void getSupplierQuotationList(String projectId, String status, String constructionName) {
        model.getSupplierQuotationList(projectId, status, constructionName).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse<SupplierQuotationResponse>>() {
            @Override
            public void accept(BaseResponse<SupplierQuotationResponse> response) throws Exception {
                // Only HTTP_OK delivers data; HTTP_SERVER_ERROR shows the server's message and
                // HTTP_NEED_LOGIN asks the view to log in.
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onGetSupplierQuotationListSuccess(response.getData());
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
                // Timeouts are singled out for onNetError; every other failure is handed whole to
                // onError.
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

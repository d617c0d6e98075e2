/*
 * Sends sign-up and quotation-list requests for the construction-apply screen through
 * SelectSuppliersModel and turns each reply into a ConstructionApplyView callback. Both methods
 * follow one pattern. The model call is composed with the Flo_io_main transformer and converted
 * through mView.bindAutoDispose(). The result is then split by response code or by error type, and
 * every path ends in hideLoading.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.SupplierQuotationResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.ConstructionApplyView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ConstructionApplyPresenter extends BasePresenter<ConstructionApplyView> {

    /**
     * Created once in the constructor and shared by both request methods; only the contract
     * interface's methods are used.
     */
    private SelectSuppliersContract model;

    public ConstructionApplyPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * quotationIds travels as one String exactly as passed in; nothing here splits or joins it.
     * mView is dereferenced at once, so the view must be attached before this is called.
     */
    public void submitSigning(String projectId, String quotationIds) {
        model.submitSigning(projectId, quotationIds).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                // A code matching none of the three constants reaches no view callback except
                // hideLoading below.
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onSubmitSigningSuccess();
                } else if(response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                    mView.onMsg(response.getMessage());
                } else if(response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                    mView.needLogin();
                }
                // Runs after whichever branch fired, so the loading state is cleared for every
                // reply code.
                mView.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideLoading();
                // Only a SocketTimeoutException counts as a network error; any other Throwable
                // goes to onError unchanged.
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
     * status is forwarded untouched to the model as a filter, and the list payload from getData()
     * goes straight to the view without checks.
     */
    public void getSupplierQuotationList(String projectId, String status) {
        model.getSupplierQuotationList(projectId, status).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse<SupplierQuotationResponse>>() {
            @Override
            public void accept(BaseResponse<SupplierQuotationResponse> response) throws Exception {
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

/*
 * Handles the supplier quotation screen: one method loads the quotation list for an owner contract
 * and supplier, and the other submits the supplier's signing image. Both calls go through one
 * SelectSuppliersModel created in the constructor and use the same reply routing. The result code
 * picks a success, message or login callback on mView, and hideLoading follows in every case.
 * Errors hide loading and then split SocketTimeoutException, sent to onNetError, from all other
 * throwables, sent to onError.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.SupplierQuotationResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.SupplierQuotationView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class SupplierQuotationPresenter extends BasePresenter<SupplierQuotationView> {

    /**
     * Set once in the constructor, and every request in this presenter goes through it.
     */
    private SelectSuppliersContract model;

    public SupplierQuotationPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * Sends the contract id and supplier image to the model. Success passes no data, so the view
     * learns only that signing went through. An unexpected code leaves the view with just
     * hideLoading and no message.
     */
    public void submitSigning(String ownerContractId, String supplierImage) {
        model.submitSigning(ownerContractId, supplierImage)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onSubmitSigningSuccess();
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
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * The two ids go to the model in the given order. On HTTP_OK the SupplierQuotationResponse
     * from getData() is passed straight to onGetSupplierQuotationListSuccess.
     */
    public void getSupplierQuotationList(String ownerContractId, String supplierId) {
        model.getSupplierQuotationList(ownerContractId, supplierId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SupplierQuotationResponse>>() {
                    @Override
                    public void accept(BaseResponse<SupplierQuotationResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSupplierQuotationListSuccess(baseResponse.getData());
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
                        // Called before the error type is checked, so loading ends for timeouts
                        // and for every other failure alike.
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Drives the construction-demand screen: one method submits a construction check and the other
 * loads supplier quotations, both through a single SelectSuppliersModel built in the constructor.
 * Each request applies the RxScheduler.Flo_io_main transformer and binds the subscription with
 * mView.bindAutoDispose(). It then routes the reply by result code to a view callback before
 * hiding loading. Errors hide loading first, then a SocketTimeoutException goes to onNetError and
 * anything else goes to onError.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.SupplierQuotationResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.StartConstructionDemandView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class StartConstructionDemandPresenter extends BasePresenter<StartConstructionDemandView> {

    /**
     * Created once per presenter and shared by both request methods.
     */
    private SelectSuppliersContract model;

    public StartConstructionDemandPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * Success carries no payload. For example, a reply with code HTTP_SERVER_ERROR shows its
     * message through onMsg and then hides loading. A code outside the three checked constants
     * only hides loading.
     */
    public void submitConstructionCheck(String projectId, String supplierId, String remark) {
        model.submitConstructionCheck(projectId, supplierId, remark)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onSubmitConstructionCheckSuccess();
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
     * Passes the project and supply-type ids to the model as given. On HTTP_OK the
     * SupplierQuotationResponse from getData() goes to the view unchanged, and nothing here checks
     * it for null.
     */
    public void getSupplierQuotationList(String projectId, String supplytypeId) {
        model.getSupplierQuotationList(projectId, supplytypeId)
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
                        // Runs before the error is classified, so loading has already ended even
                        // if onNetError or onError throws.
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

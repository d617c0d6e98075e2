/*
 * Backs the add-quotation screen with two requests to a SelectSuppliersModel. One is a brand check
 * for a category, component and component version, and the other is a brand list for a category
 * and supply type. Both use the same pattern: apply the Flo_io_main transformer, bind to
 * mView.bindAutoDispose(), map HTTP_OK, HTTP_SERVER_ERROR and HTTP_NEED_LOGIN to view callbacks,
 * and always end with hideLoading. A failure hides loading, then reports a timeout through
 * onNetError and anything else through onError.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandListResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.SupplierQuotationAddView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class SupplierQuotationAddPresenter extends BasePresenter<SupplierQuotationAddView> {

    /**
     * Built once in the constructor and shared by both requests.
     */
    private SelectSuppliersContract model;

    public SupplierQuotationAddPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * The three ids go to the model in this order. The outcome reaches the view only as a bare
     * success call, a server message or a login prompt, and nothing from the reply body is passed
     * on.
     */
    public void postComponentsBrandCheck(String categoryId, String componentId, String componentVersionId) {
        model.postComponentsBrandCheck(categoryId, componentId, componentVersionId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onPostComponentsBrandCheckSuccess();
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Reached after every result code, including codes that match none of the
                        // branches, so the loading state never stays on after a reply.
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
     * On HTTP_OK the ComponentsBrandListResponse from getData() is handed to the view without any
     * checks. A reply with HTTP_NEED_LOGIN calls needLogin and then hideLoading, in that order.
     */
    public void getComponentsBrandList(String categoryId, String supplytypeId) {
        model.getComponentsBrandList(categoryId, supplytypeId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ComponentsBrandListResponse>>() {
                    @Override
                    public void accept(BaseResponse<ComponentsBrandListResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetComponentsBrandListSuccess(baseResponse.getData());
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
                        // Hiding loading first means both the timeout path and the general error
                        // path leave the screen idle.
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

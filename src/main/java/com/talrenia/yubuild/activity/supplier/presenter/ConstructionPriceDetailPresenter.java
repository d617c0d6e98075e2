/*
 * Loads one construction quotation's detail for ConstructionPriceDetailView. getConstructionDetail
 * asks the model by project and quotation id, then maps the reply code to success, message or
 * login callbacks. Transport failures are split into timeout and other errors, and loading is
 * hidden on every outcome.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.ConstructionDetailResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.ConstructionPriceDetailView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ConstructionPriceDetailPresenter extends BasePresenter<ConstructionPriceDetailView> {

    private SelectSuppliersContract model;

    public ConstructionPriceDetailPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * Both ids are passed to the model unchanged; the view must be attached because
     * mView.bindAutoDispose() is evaluated before the request starts.
     */
    public void getConstructionDetail(String projectId, String quotationId) {
        model.getConstructionDetail(projectId, quotationId).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse<ConstructionDetailResponse>>() {
            @Override
            public void accept(BaseResponse<ConstructionDetailResponse> response) throws Exception {
                // On HTTP_OK the ConstructionDetailResponse from getData() is handed over as is;
                // the other two known codes go to onMsg or needLogin, and any other code only
                // hides loading.
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onGetConstructionDetailSuccess(response.getData());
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

/*
 * Drives the engineering-progress screen with three independent requests on one
 * SelectSuppliersModel: posting a progress operation, reading the progress for a bid, and listing
 * owner contracts for a project. Each method subscribes through the Flo_io_main transformer and
 * mView.bindAutoDispose(). It then dispatches by response code to the matching
 * EngineeringProgressView callback or to onMsg and needLogin. No call depends on another's result
 * inside this class, so the view decides their order, and every reply and every error ends in
 * hideLoading.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.suppliers.OperationProgressRequest;
import com.talrenia.netlib.bean.response.suppliers.EngineeringProgressResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.EngineeringProgressView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class EngineeringProgressPresenter extends BasePresenter<EngineeringProgressView> {

    /**
     * Single model instance reused by all three methods, assigned only in the constructor.
     */
    private SelectSuppliersContract model;

    public EngineeringProgressPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * The whole OperationProgressRequest is forwarded. The reply body is ignored and success is
     * signalled with no data, so the view has to request progress again to see changed values.
     */
    public void operationProgress(OperationProgressRequest request) {
        model.operationProgress(request).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                // Untyped BaseResponse: only the code and message are read here.
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onOperationProgressSuccess();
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

    /**
     * Reads progress for one bid within a project; the EngineeringProgressResponse is passed to
     * the view without null checks.
     */
    public void getEngineeringProgress(String projectId, String bidId) {
        model.getEngineeringProgress(projectId, bidId).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse<EngineeringProgressResponse>>() {
            @Override
            public void accept(BaseResponse<EngineeringProgressResponse> response) throws Exception {
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onGetEngineeringProgressSuccess(response.getData());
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
                    // A timeout gets the dedicated network-error callback; anything else reaches
                    // onError with the original Throwable.
                    mView.onNetError();
                } else {
                    //其他错误
                    mView.onError(throwable);
                }
            }
        });
    }

    /**
     * Fetches the owner contract list keyed only by projectId, with no bid involved.
     */
    public void getContractList(String projectId) {
        model.getContractList(projectId).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse<OwnerContractListResponse>>() {
            @Override
            public void accept(BaseResponse<OwnerContractListResponse> response) throws Exception {
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onGetContractListSuccess(response.getData());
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
                // Loading is hidden before the error is classified, the reverse of the success
                // path's order; either way the indicator ends up cleared.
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

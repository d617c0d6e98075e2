/*
 * Edits a contract and searches contract content for a FillContractView. editContract submits a
 * ContractEditRequest and yields a SignContractResponse; getContractContentList searches by
 * keyword and yields a ContractContentResponse. Both share one model and the same callback
 * pattern: clear loading, then call the method's own success callback, onMsg or needLogin by
 * response code, or onNetError or onError on failure. Nothing orders the two calls, so if both run
 * at once, the first to finish hides the loading state while the other may still be pending.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.ContractEditRequest;
import com.talrenia.netlib.bean.response.construction.ContractContentResponse;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.FillContractView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class FillContractPresenter extends BasePresenter<FillContractView> {
    private ConstructionContract model = new ConstructionModel();

    public FillContractPresenter() {
    }

    /**
     * The request object goes to the model as given; this method checks none of its fields.
     */
    public void editContract(ContractEditRequest request) {
        model.editContract(request).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SignContractResponse>>() {
                    @Override
                    public void accept(BaseResponse<SignContractResponse> signContractResponseBaseResponse) throws Exception {
                        mView.hideLoading();
                        // Success hands the SignContractResponse data to the view unchecked. Codes
                        // other than the three handled ones only clear loading.
                        if (signContractResponseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onEditContractSuccess(signContractResponseBaseResponse.getData());
                        } else if (signContractResponseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(signContractResponseBaseResponse.getMessage());
                        } else if (signContractResponseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only a timeout becomes onNetError; every other failure, including one
                        // thrown while dispatching above, goes to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * The keyword is forwarded unchanged; a null or empty keyword is not filtered here.
     */
    public void getContractContentList(String keyword) {
        model.getContractContentList(keyword).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ContractContentResponse>>() {
                    @Override
                    public void accept(BaseResponse<ContractContentResponse> contractContentResponseBaseResponse) throws Exception {
                        mView.hideLoading();
                        // The whole ContractContentResponse goes to the view on HTTP_OK; other
                        // unhandled codes show nothing beyond clearing loading.
                        if (contractContentResponseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetContractContentListSuccess(contractContentResponseBaseResponse.getData());
                        } else if (contractContentResponseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(contractContentResponseBaseResponse.getMessage());
                        } else if (contractContentResponseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Timeouts map to onNetError and all other throwables to onError, as in
                        // editContract.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

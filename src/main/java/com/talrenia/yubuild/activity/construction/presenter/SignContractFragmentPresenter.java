/*
 * Requests the sign-contract list for an engineering id and a status from the construction model
 * and passes it to SignContractFragmentView. The call is scheduled by RxScheduler's transformer
 * and bound to the view's AutoDispose converter. Both the result handler and the error handler
 * hide loading before they branch, so every outcome ends the view's loading state.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.SignContractFragmentView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class SignContractFragmentPresenter extends BasePresenter<SignContractFragmentView> {

    private ConstructionContract model = new ConstructionModel();

    public void getSignContractList(String engineeringId, String status) {
        // Both arguments are passed to the model exactly as received.
        model.getSignContractList(engineeringId, status)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<SignContractResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<SignContractResponse>> listBaseResponse) throws Exception {
                        mView.hideLoading();
                        // The list from getData goes to the view as returned, and an empty or null
                        // list gets no special handling here. A code that matches none of the
                        // branches only hides loading.
                        if (listBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSignContractListSuccess(listBaseResponse.getData());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Timeouts get onNetError, and all other throwables go to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

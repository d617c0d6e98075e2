/*
 * Loads the apply-record list for a status and a party id through ConstructionModel. The request
 * is composed with the Flo_io_main schedulers and bound to the view's lifecycle through
 * bindAutoDispose, and the outcome goes to the view's callbacks. The view must be attached before
 * the call, because mView is used to build the chain.
 */
package com.talrenia.yubuild.activity.construction.fragment.presenter;

import android.annotation.SuppressLint;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.fragment.view.ApplyRecordView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ApplyRecordPresenter extends BasePresenter<ApplyRecordView> {

    /**
     * Each presenter owns its own model instance.
     */
    private ConstructionContract model = new ConstructionModel();

    /**
     * The returned disposable is ignored, which is why the check is suppressed. Disposal comes
     * from the autodispose binding.
     */
    @SuppressLint("CheckResult")
    public void getApplyRecordList(String status, String partyId) {
        model.getApplyRecordList(status, partyId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ConstructionEngineeringResponse>>() {
                    @Override
                    public void accept(BaseResponse<ConstructionEngineeringResponse> response) throws Exception {
                        // Loading is hidden before any dispatch. Response codes other than the
                        // three below get no further callback.
                        mView.hideLoading();
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetApplyRecordListSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A socket timeout gets the network-error callback, and every other
                        // failure is passed on unchanged.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

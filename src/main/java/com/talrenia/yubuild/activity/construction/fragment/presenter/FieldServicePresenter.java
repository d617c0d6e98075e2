/*
 * Fetches field-service records for a ServiceRecordRequest through ConstructionModel on the
 * Flo_io_main schedulers, bound to the view's lifecycle. It unwraps the page of records for the
 * view and routes server-error, login and failure cases to their callbacks. Unlike the
 * apply-record flow, the success path hides loading only after the result is dispatched.
 */
package com.talrenia.yubuild.activity.construction.fragment.presenter;

import android.annotation.SuppressLint;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.fragment.view.FieldServiceView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class FieldServicePresenter extends BasePresenter<FieldServiceView> {

    private ConstructionContract model = new ConstructionModel();

    @SuppressLint("CheckResult")
    public void getSceneLogSecondList(ServiceRecordRequest request) {
        model.getSceneLogSecondList(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecordResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceRecordResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // The records are reached through three nested getters. If any level
                            // is null, this line throws before hideLoading below is reached.
                            mView.onGetSceneLogSecondListSuccess(response.getData().getList().getRecords());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // This runs after the view callback, so the loading state is still visible
                        // while the list is bound. Codes other than the three checked still end up
                        // here.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Timeouts map to the network-error callback, and any other throwable goes
                        // to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Fetches a department's detail for the enterprise page through the model's reactive stream and
 * reports the outcome to EnterprisePageView. The stream is composed with RxScheduler.Flo_io_main
 * and bound with mView.bindAutoDispose, and then the response code decides which callback runs.
 */
package com.talrenia.yubuild.activity.enterprise.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.enterprise.DeptDetailRequest;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailResponse;
import com.talrenia.netlib.contract.CreateEnterpriseContract;
import com.talrenia.netlib.model.CreateEnterpriseModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.enterprise.view.EnterprisePageView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class EnterprisePagePresenter extends BasePresenter<EnterprisePageView> {

    /**
     * The request is served by a CreateEnterpriseModel, held through the CreateEnterpriseContract
     * type.
     */
    private CreateEnterpriseContract model = new CreateEnterpriseModel();

    public void getDeptDetail(DeptDetailRequest deptDetailRequest) {
        model.getDeptDetail(deptDetailRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<DeptDetailResponse>>() {
                    @Override
                    public void accept(BaseResponse<DeptDetailResponse> apiResponse) throws Exception {
                        // HTTP_OK passes getData() to the view, HTTP_SERVER_ERROR shows the server
                        // message and HTTP_NEED_LOGIN asks for login; any other code gets no
                        // callback.
                        if (apiResponse.getCode() == DomainConstants.HTTP_OK){
                            mView.onGetDeptDetailSuccess(apiResponse.getData());
                        } else if (apiResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(apiResponse.getMessage());
                        } else if (apiResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        // Loading is cleared after every code, matched or not.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden before the error is reported. Only a
                        // SocketTimeoutException becomes onNetError, and every other throwable
                        // goes to onError.
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException){
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

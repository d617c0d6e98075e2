/*
 * Fetches the progress of one engineering and reports it to ConstructionInfoIntoView.
 * getEngineeringProgress passes the id and the orderByStatus value straight to
 * EngineeringInfoModel and subscribes through the view's bindAutoDispose converter. It then turns
 * the reply code into a success, message or login callback before hiding the loading indicator.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.EngineeringProgressResponse;
import com.talrenia.netlib.contract.engineering.EngineeringInfoContract;
import com.talrenia.netlib.model.engineering.EngineeringInfoModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.ConstructionInfoIntoView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ConstructionInfoIntoPresenter extends BasePresenter<ConstructionInfoIntoView> {
    private EngineeringInfoContract model=new EngineeringInfoModel();
    //获取工程进度
    public void getEngineeringProgress(String engineeringId, String orderByStatus){
        // Both arguments are forwarded unchanged; this presenter does not check them for null or
        // empty values.
        model.getEngineeringProgress(engineeringId,orderByStatus)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<EngineeringProgressResponse>>() {
                    @Override
                    public void accept(BaseResponse<EngineeringProgressResponse> engineeringProgressResponseBaseResponse) throws Exception {
                        // Only the OK, server-error and need-login codes reach the view; any other
                        // code just ends the loading state.
                        int code = engineeringProgressResponseBaseResponse.getCode();
                        if (code == DomainConstants.HTTP_OK) {
                            mView.onGetEngineeringProgressSuccess(engineeringProgressResponseBaseResponse.getData());
                        } else if (code == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(engineeringProgressResponseBaseResponse.getMessage());
                        }else if (code == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors clear the loading state first; a SocketTimeoutException is
                        // reported as onNetError, and any other throwable is handed to onError as
                        // is.
                        mView.hideLoading();
                        if(throwable instanceof  SocketTimeoutException){
                            mView.onNetError();
                        }else{
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Fetches one engineering record by id through a TakeOrderContract model and reports the reply to
 * an EngineeringSignUpView. The chain matches the other take-order presenters:
 * RxScheduler.Flo_io_main, then the view's bindAutoDispose, then a reply handler that sorts by
 * code and an error handler that sorts by exception type.
 */
package com.talrenia.yubuild.activity.take_order.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.contract.TakeOrderContract;
import com.talrenia.netlib.model.TakeOrderModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.take_order.view.EngineeringSignUpView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class EngineeringSignUpPresenter extends BasePresenter<EngineeringSignUpView> {

    private TakeOrderContract model = new TakeOrderModel();

    //订单详情
    public void getEngineeringDetail(String id) {
        model.getEngineeringDetail(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<EngineeringInfoResponse>>() {
                    @Override
                    public void accept(BaseResponse<EngineeringInfoResponse> response) throws Exception {
                        // HTTP_OK passes the response data to the view, HTTP_SERVER_ERROR shows
                        // the server's message and HTTP_NEED_LOGIN asks for login. Any other code
                        // only hides loading.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetEngineeringDetailSuccess(response.getData());
                        } else if(response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(response.getMessage());
                        } else if(response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Loading is hidden after the view callback here. If that callback throws,
                        // RxJava hands the exception to the error consumer below, which still
                        // hides loading.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A timeout is reported as a network error. Any other throwable, including
                        // one thrown by the success callback, goes to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

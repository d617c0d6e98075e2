/*
 * Sends a grab request for one record id and reports the result to an OrderDetailsView. The
 * request goes through the shared TakeOrderContract model, RxScheduler.Flo_io_main and the view's
 * bindAutoDispose. The reply handler sorts by response code, and the error handler sorts by
 * exception type.
 */
package com.talrenia.yubuild.activity.take_order.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.contract.TakeOrderContract;
import com.talrenia.netlib.model.TakeOrderModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.take_order.view.OrderDetailsView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {
    private TakeOrderContract model = new TakeOrderModel();

    //抢单
    public void grabSceneLog(String id) {
        model.grabSceneLog(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse base) throws Exception {
                        // A successful grab carries no data, so the view only learns that it
                        // worked. HTTP_SERVER_ERROR shows the server's message, and
                        // HTTP_NEED_LOGIN asks for login.
                        if (base.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGrabSceneLogSuccess();
                        } else if(base.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(base.getMessage());
                        } else if(base.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // This runs after every reply code, including codes that match no branch,
                        // so loading always ends once a reply arrives.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Timeouts get their own network-error callback. Every other error is
                        // passed through to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

}

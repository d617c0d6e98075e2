/*
 * Calls getIsReadNum on a TakeOrderModel and passes the data to the attached TakeOrderView. The
 * stream gets the RxScheduler transformer and the view's bindAutoDispose converter before
 * subscribing. The response is routed by its code, and errors are split into timeouts and
 * everything else. Loading is hidden on both paths.
 */
package com.talrenia.yubuild.activity.homepage.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.IsReadNumResponse;
import com.talrenia.netlib.contract.TakeOrderContract;
import com.talrenia.netlib.model.TakeOrderModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.homepage.fragment.view.TakeOrderView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class TakeOrderPresenter extends BasePresenter<TakeOrderView> {
    /**
     * The model instance is created once with the presenter. Each getIsReadNum call subscribes
     * separately.
     */
    private TakeOrderContract model = new TakeOrderModel();

    public void getIsReadNum() {
        model.getIsReadNum()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<IsReadNumResponse>>() {
                    @Override
                    public void accept(BaseResponse<IsReadNumResponse> response) throws Exception {
                        // Only HTTP_OK delivers data. Other handled codes give a message or a
                        // login prompt, and any other code reaches only hideLoading.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetIsReadNumSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable e) throws Exception {
                        // The indicator is hidden first. Then a SocketTimeoutException goes to
                        // onNetError, and any other throwable goes to onError.
                        mView.hideLoading();
                        if (e instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            //其它错误
                            mView.onError(e);
                        }
                    }
                });
    }
}

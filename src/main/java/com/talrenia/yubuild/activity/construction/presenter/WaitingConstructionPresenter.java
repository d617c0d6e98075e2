/*
 * Submits an engineering id, remarks and a description to the construction model's
 * stayConstruction request and reports the result to WaitingConstructionView. The request uses
 * RxScheduler's transformer and the view's AutoDispose converter. Each handler hides loading
 * before it picks a view callback by response code or by exception type.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.StayConstructionResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.WaitingConstructionView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class WaitingConstructionPresenter extends BasePresenter<WaitingConstructionView> {

    private ConstructionContract model = new ConstructionModel();

    public void stayConstruction(String engineeringId, String remarks, String description) {
        // The three strings are sent as given, and none of them is checked here.
        model.stayConstruction(engineeringId, remarks, description)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<StayConstructionResponse>>() {
                    @Override
                    public void accept(BaseResponse<StayConstructionResponse> stayConstructionResponse) throws Exception {
                        mView.hideLoading();
                        // On OK the response data goes to the view, a server error shows the
                        // server's message, and need-login asks the view to log in. Any other code
                        // only hides loading.
                        if (stayConstructionResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetStayConstructionSuccess(stayConstructionResponse.getData());
                        } else if (stayConstructionResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(stayConstructionResponse.getMessage());
                        } else if (stayConstructionResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A socket timeout is reported as a network error, and every other
                        // throwable goes through onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

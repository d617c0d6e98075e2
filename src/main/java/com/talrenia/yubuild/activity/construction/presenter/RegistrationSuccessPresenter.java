/*
 * Fetches engineering details for one id through the construction model and delivers them to
 * RegistrationSuccessView. The Rx chain applies RxScheduler's transformer and the view's
 * AutoDispose converter, and the response code then selects one of three view callbacks. Unlike
 * the error path, the success path hides loading only after the view callback has run.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.RegistrationSuccessView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class RegistrationSuccessPresenter extends BasePresenter<RegistrationSuccessView> {

    private ConstructionContract model = new ConstructionModel();

    public void getEngineeringDetail(String engineeringId) {
        model.getEngineeringDetail(engineeringId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<EngineeringInfoResponse>>() {
                    @Override
                    public void accept(BaseResponse<EngineeringInfoResponse> engineeringInfoResponseBaseResponse) throws Exception {
                        // A code other than OK, server error or need-login reaches no callback
                        // here, so its only effect is the hideLoading call below.
                        if (engineeringInfoResponseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetEngineeringDetailSuccess(engineeringInfoResponseBaseResponse.getData());
                        } else if (engineeringInfoResponseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(engineeringInfoResponseBaseResponse.getMessage());
                        } else if (engineeringInfoResponseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // This runs after the branch above, so the view is still in its loading
                        // state while it handles the result. If that view call throws, this line
                        // is not reached.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Timeouts go to onNetError, and any other failure is passed to onError
                        // unchanged.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Sends one works-present request for a pair of ids and turns the result into view callbacks. The
 * model call is passed through RxScheduler.Flo_io_main() and mView.bindAutoDispose(), then routed
 * by response code to the success, message or login callback, and the loading state is cleared in
 * every case.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.ForAdmissionView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ForAdmissionPresenter extends BasePresenter<ForAdmissionView> {

    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * Both ids go to the model in this order; the response body is ignored, so the success
     * callback carries no data.
     */
    public void worksPresent(String worksId, String evaluateId) {
        model.worksPresent(worksId, evaluateId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onWorksPresentSuccess();
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Always runs after the code check, even for codes outside the three
                        // handled ones.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Cleared before the branch, so the indicator is gone whether a timeout or
                        // another failure is shown.
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

}

/*
 * Loads the workers for one scene log, filtered by a work state, and delivers only the record list
 * to the view. The request takes the same path as in the other presenters here: the model call,
 * then RxScheduler.Flo_io_main() and mView.bindAutoDispose(), then a code check that ends by
 * hiding loading.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.ServiceTaskFragmentView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ServiceTaskFragmentPresenter extends BasePresenter<ServiceTaskFragmentView> {

    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * Both strings go to the model as given; nothing here checks for null or empty values.
     */
    public void getSceneLogWorkersList(String sceneLogId, String workState) {
        model.getSceneLogWorkersList(sceneLogId, workState)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecordResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceRecordResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // Unwraps three levels (data, then list, then records) so the view
                            // receives only the records; if any level is null, the resulting
                            // exception is routed by RxJava to the error consumer and shown
                            // through onError.
                            mView.onGetSceneLogWorkersListSuccess(baseResponse.getData().getList().getRecords());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Cleared first, so a failure never leaves the loading state showing.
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

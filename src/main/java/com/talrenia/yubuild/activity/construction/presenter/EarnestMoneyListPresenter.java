/*
 * Asks whether the scene with a given model id has passed audit, and hands the resulting
 * ServiceRecord to an EarnestMoneyListView. sceneIsAudit sends the request through the model,
 * applies RxScheduler's Flo_io_main transformer and binds the subscription to the view's
 * auto-dispose scope. Unlike most sibling presenters, the success consumer clears the loading
 * state after dispatching on the response code rather than before.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.EarnestMoneyListView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class EarnestMoneyListPresenter extends BasePresenter<EarnestMoneyListView> {
    private ConstructionContract model = new ConstructionModel();

    public EarnestMoneyListPresenter() {
    }

    public void sceneIsAudit(String modelId) {
        model.sceneIsAudit(modelId).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecord>>() {
                    @Override
                    public void accept(BaseResponse<ServiceRecord> serviceRecordBaseResponse) throws Exception {
                        // Codes other than HTTP_OK, HTTP_SERVER_ERROR and HTTP_NEED_LOGIN dispatch
                        // nothing and only clear loading. If a view callback here throws, the
                        // hideLoading below is skipped, but RxJava passes the exception to the
                        // error consumer, which clears loading there.
                        if (serviceRecordBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSceneIsAuditSuccess(serviceRecordBaseResponse.getData());
                        } else if (serviceRecordBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(serviceRecordBaseResponse.getMessage());
                        } else if (serviceRecordBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A timeout goes to onNetError; any other throwable is forwarded unchanged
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

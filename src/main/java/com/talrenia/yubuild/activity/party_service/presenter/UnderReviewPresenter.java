/*
 * Backs the screen for a service record under review with two requests on a ServiceRecordModel:
 * asking whether the record's audit passed, and loading the record's full status flow. Both follow
 * one path: the model's stream goes through RxScheduler's transformer and the view's
 * bindAutoDispose. A response consumer then branches on the response code, and a failure consumer
 * separates timeouts from other errors. Loading is hidden on every path, and the view must be
 * attached when either method is called, since it is dereferenced while the chain is built.
 */
package com.talrenia.yubuild.activity.party_service.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.party_service.view.UnderReviewView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class UnderReviewPresenter extends BasePresenter<UnderReviewView>{

    /**
     * Created once in the constructor; both methods go through this one instance.
     */
    private ServiceRecordContract model;

    public UnderReviewPresenter() {
        this.model = new ServiceRecordModel();
    }

    //根据服务记录id判断审核是否通过
    public void sceneIsAudit(String id) {
        // The returned ServiceRecord goes to the view as it is; judging whether the audit passed
        // from its fields is left to the view, since this code reads only the response code and
        // message.
        model.sceneIsAudit(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecord>>() {
                    @Override
                    public void accept(BaseResponse<ServiceRecord> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSceneIsAuditSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            // A need-login code brings no message and no data, only the login
                            // callback followed by hideLoading.
                            mView.needLogin();
                        }
                        // Reached for every response code, so a code outside the three handled
                        // ones still hides loading but gives the view no other signal.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A timeout yields onNetError with no details, while for every other
                        // failure the throwable itself is forwarded.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    //获取某一服务记录的完整流程
    public void getStatusNode(String id) {
        model.getStatusNode(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<StatusNodeResponse>>() {
                    @Override
                    public void accept(BaseResponse<StatusNodeResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetStatusNodeSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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

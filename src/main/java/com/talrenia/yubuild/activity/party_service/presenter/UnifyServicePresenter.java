/*
 * Supports a form for applying for a unified service: it loads the list of sites and submits the
 * filled-in request through a ServiceRecordModel. Each method subscribes to the model's stream
 * after RxScheduler's transformer and the view's bindAutoDispose. It routes HTTP_OK, server-error
 * and need-login codes to separate view callbacks and hides loading on every path. Timeouts reach
 * the view as onNetError, other failures as onError, and the two methods keep no state between
 * calls beyond the shared model.
 */
package com.talrenia.yubuild.activity.party_service.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.UnifyServiceRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.party_service.view.UnifyServiceView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class UnifyServicePresenter extends BasePresenter<UnifyServiceView> {

    private ServiceRecordContract model;

    public UnifyServicePresenter() {
        this.model = new ServiceRecordModel();
    }

    //获取现场列表
    public void getAddressList(){
        // The whole list goes to the view unchanged; an empty or null list under HTTP_OK still
        // triggers the success callback, so the view has to cope with both.
        model.getAddressList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<AddressListResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<AddressListResponse>> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetAddressListSuccess(response.getData());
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

    //提交服务申请，type原样回传给视图
    public void submitUnifyService(UnifyServiceRequest request, final int type){
        // type is final so the anonymous consumer below can capture it; this code never inspects
        // its value, and the request object is handed to the model as it is.
        model.submitUnifyService(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // Unlike the list call, the whole response, not just its data, goes to
                            // the view together with the captured type; two submits made with
                            // different types each report their own type back.
                            mView.onSubmitUnifyServiceSuccess(response, type);
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            // As in the other branches, no type is passed here, so a need-login or
                            // server-error result cannot be matched to the submit that caused it.
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // On a timeout the view gets onNetError only, without the type, so it
                        // cannot tell which of several pending submits timed out.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

}

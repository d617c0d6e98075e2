/*
 * Loads an engineering's details and the CAD credit state for the current project, then routes
 * each server reply to CadInDrawingView callbacks. Both request methods work the same way. The
 * model call is composed with RxScheduler.Flo_io_main and bound through the view's bindAutoDispose
 * converter. The reply code then picks a success, message or login callback, and hideLoading runs
 * after every reply or error. The credit reply arrives untyped, so it is re-parsed into
 * IsCadCreditResponse through stringToBean with Gson.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.google.gson.Gson;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.engineering.IsCadCreditResponse;
import com.talrenia.netlib.contract.engineering.EngineeringAuditFailureContract;
import com.talrenia.netlib.model.engineering.EngineeringAuditFailureModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.CadInDrawingView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class CadInDrawingPresenter extends BasePresenter<CadInDrawingView> {
    /**
     * Created with the presenter, so both requests go through this one
     * EngineeringAuditFailureModel instance.
     */
    private EngineeringAuditFailureContract model=new EngineeringAuditFailureModel();

    public void getEngineeringDetail(String engineeringId){
        model.getEngineeringDetail(engineeringId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<EngineeringInfoResponse>>() {
                    @Override
                    public void accept(BaseResponse<EngineeringInfoResponse> engineeringInfoResponseBaseResponse) throws Exception {
                        // Codes other than the three checked below trigger no view callback, but
                        // the loading indicator is still hidden afterwards.
                        int code = engineeringInfoResponseBaseResponse.getCode();
                        if (code == DomainConstants.HTTP_OK) {
                            mView.onGetEngineeringDetailSuccess(engineeringInfoResponseBaseResponse.getData());
                        } else if (code == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(engineeringInfoResponseBaseResponse.getMessage());
                        }else if (code == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // hideLoading comes first so the indicator is cleared for both kinds of
                        // error; only SocketTimeoutException takes the dedicated onNetError path,
                        // any other throwable is passed to onError unchanged.
                        mView.hideLoading();
                        if(throwable instanceof  SocketTimeoutException){
                            mView.onNetError();
                        }else{
                            mView.onError(throwable);
                        }
                    }
                });
    }

    public void getCadCredit() {
        // Takes no argument: the project is read from the static Constants.projectId at call time,
        // so that value must be set before this is called.
        model.getCadCredit2(Constants.projectId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        int code = objectBaseResponse.getCode();
                        if (code == DomainConstants.HTTP_OK) {
                            Gson gson = new Gson();
                            // getData is typed Object here, so the payload is written back to JSON
                            // and then read into IsCadCreditResponse; the Gson passed in was just
                            // created, so stringToBean always parses rather than returning null.
                            IsCadCreditResponse isCadCreditResponse =stringToBean(gson,gson.toJson(objectBaseResponse.getData()).toString(), IsCadCreditResponse.class);
                            mView.onGetCadCreditSuccess(isCadCreditResponse);
                        }else if (code == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(objectBaseResponse.getMessage());
                        }else if (code == 1504) {
                            mView.onMsgFinish(objectBaseResponse.getMessage());
                        }else if (code == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if(throwable instanceof  SocketTimeoutException){
                            mView.onNetError();
                        }else{
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Returns null without parsing when no Gson is given; otherwise Gson.fromJson decides the
     * result, and it throws on malformed JSON, which inside the success consumer above is turned
     * into a call of the error consumer by RxJava.
     */
    public <T> T stringToBean(Gson gson, String json, Class<T> classOfT) {
        if (gson != null) {
            return gson.fromJson(json, classOfT);
        } else {
            return null;
        }
    }
}

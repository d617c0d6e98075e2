/*
 * Runs two phone-binding requests through SettingModel and turns each result into calls on
 * BindPhoneView. getCode and updatePhone share one shape: the model's Flowable is composed with
 * RxScheduler.Flo_io_main(), bound to the view with bindAutoDispose, and the BaseResponse code
 * then picks a success callback, onMsg with the server text, or needLogin. Both paths end in
 * hideLoading, whether a response arrived with any code or the stream failed, so a loading state
 * shown by the view is dismissed on every outcome.
 */
package com.talrenia.yubuild.activity.setting.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.GetCodeRequest;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.contract.SettingContract;
import com.talrenia.netlib.model.SettingModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.setting.view.BindPhoneView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    private SettingContract model;

    public BindPhonePresenter() {
        this.model = new SettingModel();
    }

    /**
     * On HTTP_OK the typed GetCodeResponse payload from getData() is handed to onGetCodeSuccess.
     */
    public void getCode(GetCodeRequest request) {
        model.getCode(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<GetCodeResponse>>() {
                    @Override
                    public void accept(BaseResponse<GetCodeResponse> response) throws Exception {
                        // A code other than HTTP_OK, HTTP_SERVER_ERROR or HTTP_NEED_LOGIN gets no
                        // callback at all; only hideLoading below runs, so the view sees loading
                        // end with no message.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetCodeSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, throwable -> {
                    mView.hideLoading();
                    // Only a SocketTimeoutException counts as a network error here; any other
                    // throwable, including other IO failures, is passed whole to onError.
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * Takes the same GetCodeRequest type as getCode; because the response is a raw BaseResponse,
     * getData() reaches onUpdatePhoneSuccess untyped and the view must cast it.
     */
    public void updatePhone(GetCodeRequest request) {
        model.updatePhone(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onUpdatePhoneSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }
}

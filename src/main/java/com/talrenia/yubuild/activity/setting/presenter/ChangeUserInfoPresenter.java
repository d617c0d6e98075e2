/*
 * Sends a user profile update through SettingModel and reports the result to ChangeUserInfoView.
 * The model's Flowable is composed with RxScheduler.Flo_io_main() and tied to the view with
 * bindAutoDispose; the response code then picks onUpdateUserInfoSuccess, onMsg with the server
 * text, or needLogin, and hideLoading follows in every case, stream errors included.
 */
package com.talrenia.yubuild.activity.setting.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.setting.UserUpdateRequest;
import com.talrenia.netlib.contract.SettingContract;
import com.talrenia.netlib.model.SettingModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.setting.view.ChangeUserInfoView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ChangeUserInfoPresenter extends BasePresenter<ChangeUserInfoView> {

    private SettingContract model;

    public ChangeUserInfoPresenter() {
        this.model = new SettingModel();
    }

    public void updateUserInfo(UserUpdateRequest request) {
        model.updateUserInfo(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Success carries no data, so the view learns only that the update went
                        // through, not the saved values.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onUpdateUserInfoSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, throwable -> {
                    mView.hideLoading();
                    // Timeouts go to onNetError; every other throwable goes to onError unchanged.
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }
}

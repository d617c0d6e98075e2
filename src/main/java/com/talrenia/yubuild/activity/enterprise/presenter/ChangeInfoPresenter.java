/*
 * Sends an edited enterprise profile through EnterpriseInfoModel and maps the reply onto
 * ChangeInfoView. The request runs as a reactive stream composed with the shared RxScheduler
 * transformer and converted with the view's bindAutoDispose. The result consumer routes by
 * response code and the error consumer routes by exception type. mView is read as soon as the call
 * starts, so a detached (null) view throws before any request is made.
 */
package com.talrenia.yubuild.activity.enterprise.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.enterprise.EnterpriseInfoRequest;
import com.talrenia.netlib.contract.EnterpriseInfoContract;
import com.talrenia.netlib.model.EnterpriseInfoModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.enterprise.view.ChangeInfoView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ChangeInfoPresenter extends BasePresenter<ChangeInfoView> {
    private EnterpriseInfoContract model = new EnterpriseInfoModel();

    public void editEnterpriseInfo(EnterpriseInfoRequest requestBody) {
        model.editEnterpriseInfoMap(requestBody)
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Only three codes reach a view callback: success, server error with the
                        // server's message, and need-login. Any other code just hides the loading
                        // indicator, which runs after every branch.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onEditEnterpriseInfoSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        {
                            // Loading is hidden before branching; a SocketTimeoutException becomes
                            // onNetError and every other throwable is passed to onError unchanged.
                            mView.hideLoading();
                            if (e instanceof SocketTimeoutException) {
                                mView.onNetError();
                            } else {
                                mView.onError(e);
                            }
                        }
                    }
                });
    }
}

/*
 * Fetches the contacts matching a keyword through a MessageModel and reports the result to the
 * AddressBookView held in mView by BasePresenter, so a view must be attached before
 * getContactBookList is called. The reply is sorted by its code into success data, a server
 * message or a login prompt. Failed calls are split into timeouts and other errors.
 */
package com.talrenia.yubuild.activity.message.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.message.ContactBookListResponse;
import com.talrenia.netlib.contract.MessageContract;
import com.talrenia.netlib.model.MessageModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.message.view.AddressBookView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class AddressBookPresenter extends BasePresenter<AddressBookView> {
    private MessageContract model;

    public AddressBookPresenter() {
        this.model = new MessageModel();
    }

    /**
     * Codes other than the three checked ones only hide loading. Every reply and every error ends
     * with hideLoading, so the view's loading state is cleared whatever the outcome; on errors it
     * is cleared before the failure is reported.
     */
    public void getContactBookList(String keyword) {
        model.getContactBookList(keyword)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((Consumer<BaseResponse<ContactBookListResponse>>) response -> {
                    if (response.getCode() == DomainConstants.HTTP_OK) {
                        mView.onGetContactBookListSuccess(response.getData());
                    } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                        mView.onMsg(response.getMessage());
                    } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                        mView.needLogin();
                    }
                    mView.hideLoading();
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

/*
 * Deletes an address or saves a new or edited one through the model and reports the result to the
 * attached view. Each request runs on an IO thread, delivers on the main thread, and is bound to
 * the view's lifecycle by auto-dispose. Responses are routed by code: OK goes to a success
 * callback, server error to a message, need-login to the login prompt. Every response and error
 * ends in hideLoading, so the caller is expected to show loading first.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.AddEditAddressResponse;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.contract.engineering.AddEditAddressContract;
import com.talrenia.netlib.model.engineering.AddEditAddressModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.AddEditAddressView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class AddEditAddressPresenter extends BasePresenter<AddEditAddressView> {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private AddEditAddressContract model;

    public AddEditAddressPresenter() {
        this.model = new AddEditAddressModel();
    }

    /**
     * 删除地址
     */
    public void delAddress(String addressId) {
        // mView must already be attached, since bindAutoDispose is read on it while the chain is
        // built.
        model.delAddress(addressId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // A code that matches none of the three constants leads to no callback
                        // except hideLoading.
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onDelAddressSuccess();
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
                        // Loading is hidden first; timeouts are reported as a network error, and
                        // every other failure goes to onError with the original throwable.
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 新增编辑地址
     */
    public void addOrEditAddress(AddressListResponse request) {
        // The same address object is sent whether the address is new or being edited; on success
        // the response data goes to the view.
        model.addOrEditAddress(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<AddEditAddressResponse>>() {
                    @Override
                    public void accept(BaseResponse<AddEditAddressResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onAddOrEditAddressSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs after every branch, including codes that match none of the three.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only SocketTimeoutException counts as a network error here; other IO
                        // failures reach onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

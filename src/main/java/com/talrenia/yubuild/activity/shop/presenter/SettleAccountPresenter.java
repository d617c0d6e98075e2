/*
 * Backs the settlement screen with two separate ShopModel requests: submitting a unify-service
 * request and loading the address list. Each one composes the model stream with
 * RxScheduler.Flo_io_main, binds it to the view through bindAutoDispose, and maps the reply code
 * to one view callback: success, a server message or a login prompt. Both the reply path and the
 * failure path hide the loading indicator. A SocketTimeoutException is reported as a network error
 * rather than as a raw throwable.
 */
package com.talrenia.yubuild.activity.shop.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.UnifyServiceRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.contract.ShopContract;
import com.talrenia.netlib.model.ShopModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.shop.view.SettleAccountView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class SettleAccountPresenter extends BasePresenter<SettleAccountView> {

    private ShopContract model = new ShopModel();

    public SettleAccountPresenter() {
    }

    /**
     * type is never sent to the model. The callback captures it and passes it back unchanged with
     * the success response, so a call with type 2 ends in onSubmitUnifyServiceSuccess(response,
     * 2).
     */
    public void submitUnifyService(UnifyServiceRequest request , int type){
        model.submitUnifyService(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onSubmitUnifyServiceSuccess(response , type);
                        }else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(response.getMessage());
                        }else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        // Runs after every reply code, including codes that none of the branches
                        // above match.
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

    /**
     * Takes no arguments. mView must be set before the call, because it is dereferenced while the
     * chain is built.
     */
    public void getAddressList(){
        model.getAddressList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<AddressListResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<AddressListResponse>> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // The address list from getData is passed on without any check or
                            // copy.
                            mView.onGetAddressListSuccess(response.getData());
                        }else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(response.getMessage());
                        }else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The indicator is hidden before the error is reported, whereas on the
                        // reply path it is hidden last.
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

/*
 * Loads the address list and delivers it to the view. The request runs on an IO thread, delivers
 * on the main thread, and is bound to the view lifecycle by auto-dispose. An OK code delivers the
 * list, a server error shows the message, and need-login prompts login. Loading is hidden on every
 * response and error.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.AddressListRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.contract.engineering.AddressListContract;
import com.talrenia.netlib.model.engineering.AddressListModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.AddressListView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListView> {

    private AddressListContract model;

    public AddressListPresenter() {
        this.model = new AddressListModel();
    }

    /**
     * 获取地址列表
     */
    public void getAddressList() {
        // The request object is sent with no fields set here.
        AddressListRequest request = new AddressListRequest();
        // mView must be attached before this runs, because its bindAutoDispose is used to build
        // the chain.
        model.getAddressList(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<AddressListResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<AddressListResponse>> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // The list is passed on exactly as returned; the view decides how to
                            // show it.
                            mView.onGetAddressListSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs whatever the code was, so an unrecognised code only hides loading.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Timeouts become a network error; every other failure goes to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

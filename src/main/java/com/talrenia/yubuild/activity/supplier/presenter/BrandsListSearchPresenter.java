/*
 * Backs the brand search screen by adding brands and loading brand lists for BrandsListSearchView
 * through SelectSuppliersModel. Each call composes the model's Flowable with
 * RxScheduler.Flo_io_main(), binds it with the view's bindAutoDispose(), and subscribes a response
 * consumer and an error consumer, both of which hide loading before anything else. Response codes
 * route to the success callback, onMsg or needLogin. Timeouts route to onNetError and all other
 * throwables to onError. mView is dereferenced at once, so the view must be attached first.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.suppliers.AddBrandsRequest;
import com.talrenia.netlib.bean.request.suppliers.BrandsListRequest;
import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.BrandsListSearchView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class BrandsListSearchPresenter extends BasePresenter<BrandsListSearchView> {
    /**
     * A single model shared by both requests for the presenter's lifetime.
     */
    private SelectSuppliersContract model = new SelectSuppliersModel();

    public void addBrands(AddBrandsRequest request) {
        // The view gets no new list from this call; fetching the list again is left to
        // getBrandList.
        model.addBrands(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse response) throws Exception {
                                   mView.hideLoading();
                                   // A code that is none of OK, server error or need-login leaves
                                   // the view with only loading hidden.
                                   if (response.getCode() == DomainConstants.HTTP_OK) {
                                       mView.onAddBrandsSuccess();
                                   } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                                       mView.onMsg(response.getMessage());
                                   } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // RxJava sends exceptions thrown inside the response consumer
                                   // here too, so a failing view callback is reported through
                                   // onError.
                                   mView.hideLoading();
                                   if (throwable instanceof SocketTimeoutException) {
                                       mView.onNetError();
                                   } else {
                                       mView.onError(throwable);
                                   }
                               }
                           }
                );
    }

    /**
     * 通过请求参数获取品牌列表
     */
    public void getBrandList(BrandsListRequest request) {
        // This uses model.getBrandList, unlike BrandsListPresenter, which calls getBrandList3 with
        // the same request type.
        model.getBrandList(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<BrandsListResponse>>>() {
                               @Override
                               public void accept(BaseResponse<List<BrandsListResponse>> response) throws Exception {
                                   mView.hideLoading();
                                   if (response.getCode() == DomainConstants.HTTP_OK) {
                                       // The data list is passed through unchanged, including null
                                       // or empty results.
                                       mView.onGetBrandListSuccess(response.getData());
                                   } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                                       mView.onMsg(response.getMessage());
                                   } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // A socket timeout is reported as a network error; every other
                                   // throwable reaches onError.
                                   if (throwable instanceof SocketTimeoutException) {
                                       mView.onNetError();
                                   } else {
                                       mView.onError(throwable);
                                   }
                               }
                           }
                );
    }

}

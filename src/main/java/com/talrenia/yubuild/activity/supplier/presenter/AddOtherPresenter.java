/*
 * Sends the three other-component requests (delete, add-or-update and list) through
 * SelectSuppliersModel and reports each outcome to the attached AddOtherView. Every call follows
 * the same flow: the model's Flowable is composed with RxScheduler.Flo_io_main(), bound through
 * the view's bindAutoDispose(), and subscribed with one consumer for server responses and one for
 * thrown errors. Response codes map to a success callback, a server message or a login prompt,
 * while timeouts and other errors go to separate view callbacks. mView is dereferenced as soon as
 * a call starts, so the view must be attached first.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.suppliers.SelectSuppliersRequest;
import com.talrenia.netlib.bean.response.suppliers.OtherComponentResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.AddOtherView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class AddOtherPresenter extends BasePresenter<AddOtherView> {
    /**
     * One model instance per presenter, shared by all three requests.
     */
    private SelectSuppliersContract model = new SelectSuppliersModel();

    /**
     * 删除其他构件组件信息
     */
    public void delOtherComponent(SelectSuppliersRequest request) {
        // The response carries no data that is used here; only its code decides which view
        // callback runs.
        model.delOtherComponent(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse response) throws Exception {
                                   // Loading is hidden before dispatch, so the success or message
                                   // handler runs with the indicator already gone.
                                   mView.hideLoading();
                                   // A code other than OK, server error or need-login gets no
                                   // callback beyond hiding the loading indicator.
                                   if (response.getCode() == DomainConstants.HTTP_OK) {
                                       mView.onDelOtherComponentSuccess();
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
                                   // A socket timeout is reported as a network error. Anything
                                   // else goes to onError, including an exception thrown by a view
                                   // callback in the response consumer, because RxJava forwards
                                   // that here.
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
     * 添加或更新其他构件组件
     */
    public void addOrUpdateOther(SelectSuppliersRequest request) {
        // Follows the same flow as delete. One request type serves both adding and updating, and
        // this method does not tell them apart.
        model.addOrUpdateOther(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse response) throws Exception {
                                   mView.hideLoading();
                                   // Success passes no payload, so the view receives no updated
                                   // list from this call; getOtherList fetches it.
                                   if (response.getCode() == DomainConstants.HTTP_OK) {
                                       mView.onAddOrUpdateOtherSuccess();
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
     * 查询其他构件组件信息列表
     */
    public void getOtherList() {
        model.getOtherList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<OtherComponentResponse>>>() {
                               @Override
                               public void accept(BaseResponse<List<OtherComponentResponse>> response) throws Exception {
                                   // Unlike the other two calls, loading is hidden after dispatch,
                                   // so the list callback runs while the indicator is still
                                   // showing. The data is handed on exactly as returned, null or
                                   // empty included.
                                   if (response.getCode() == DomainConstants.HTTP_OK) {
                                       mView.onGetOtherListSuccess(response.getData());
                                   } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                                       mView.onMsg(response.getMessage());
                                   } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                                   // If a callback above throws, this line is skipped, but RxJava
                                   // routes the exception to the error consumer, which hides
                                   // loading there.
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
                           }
                );
    }
}

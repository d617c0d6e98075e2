/*
 * Sends two take-order requests through a TakeOrderContract model and turns each reply into calls
 * on an EngineeringOrderView. Both methods build the same Rx chain: the request is passed through
 * RxScheduler.Flo_io_main, bound through the view's bindAutoDispose, and then subscribed with one
 * reply handler and one error handler. Both handlers clear the loading state before anything else.
 * A reply is then sorted by its code into a success, a server message or a login request. An error
 * is sorted into a timeout or any other failure. mView is dereferenced while the chain is built,
 * so the view must be attached before either method is called.
 */
package com.talrenia.yubuild.activity.take_order.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.ConstructionEngineeringRequest;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.netlib.contract.TakeOrderContract;
import com.talrenia.netlib.model.TakeOrderModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.take_order.view.EngineeringOrderView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class EngineeringOrderPresenter extends BasePresenter<EngineeringOrderView> {

    /**
     * Each presenter instance creates its own TakeOrderModel, and both requests below go through
     * it.
     */
    private TakeOrderContract model  = new TakeOrderModel();

    //已读多个工程信息
    public void readEngineering(String engineeringIdList) {
        // The id list is passed on as a single string, unchanged, and a successful reply carries
        // no data to the view.
        model.readEngineering(engineeringIdList)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse base) throws Exception {
                        // Loading is hidden before the code is checked, so it ends even for codes
                        // that match none of the branches below.
                        mView.hideLoading();
                        if (base.getCode() == DomainConstants.HTTP_OK) {
                            mView.onReadEngineeringSuccess();
                        }else if(base.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(base.getMessage());
                        } else if(base.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only SocketTimeoutException counts as a network error. Every other
                        // throwable, including other IO errors, goes to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    //获取工程列表
    public void getEngineeringList(ConstructionEngineeringRequest request){
        // The request is sent through getRecommendList, and its data is handed to the view's
        // engineering-list callback.
        model.getRecommendList(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ConstructionEngineeringResponse>>() {
                    @Override
                    public void accept(BaseResponse<ConstructionEngineeringResponse> response)
                            throws Exception {
                        mView.hideLoading();
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetEngineeringListSuccess(response.getData());
                        } else if(response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(response.getMessage());
                        } else if(response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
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
                });
    }

}

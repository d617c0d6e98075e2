/*
 * Loads the second-level dispatch list for a ServiceRecordRequest and passes the record list to a
 * ServiceOrderView. The request goes through the TakeOrderContract model, RxScheduler.Flo_io_main
 * and the view's bindAutoDispose. A reply is sorted by code, and an error by exception type.
 */
package com.talrenia.yubuild.activity.take_order.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;
import com.talrenia.netlib.contract.TakeOrderContract;
import com.talrenia.netlib.model.TakeOrderModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.take_order.view.ServiceOrderView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ServiceOrderPresenter extends BasePresenter<ServiceOrderView> {

    private TakeOrderContract model = new TakeOrderModel();

    //二级市场派单
    public void getSceneLogSecondList(ServiceRecordRequest request){
        // The request object is passed through unchanged. Any paging or filters it holds are set
        // by the caller.
        model.getSceneLogSecondList(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecordResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceRecordResponse> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // Two levels of the reply are unwrapped: the data, then its list, then
                            // that list's records. If the data or the list is null, the exception
                            // thrown here goes to the error consumer, which hides loading and
                            // calls onError.
                            mView.onGetSceneLogSecondListSuccess(response.getData().getList().getRecords());
                        } else if(response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(response.getMessage());
                        } else if(response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Loading is hidden for every reply code, after the view has been updated.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only SocketTimeoutException maps to onNetError. All other failures reach
                        // onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Fetches one page of service records through the ServiceRecordContract model and reports the
 * outcome to a ServiceRecordFragmentView. The request stream passes through the RxScheduler
 * transformer and the view's bindAutoDispose converter, then splits by response code. A success
 * code hands over the record list, a server error shows the message, and a login code asks the
 * view to log in. Both the result path and the error path hide the loading indicator, and a
 * timeout is reported apart from other errors.
 */
package com.talrenia.yubuild.activity.party_service.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;
import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.party_service.fragment.view.ServiceRecordFragmentView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ServiceRecordFragmentPresenter extends BasePresenter<ServiceRecordFragmentView> {
    private ServiceRecordContract model = new ServiceRecordModel();
    /**
     * pageNum, pageSize and the request go to the model unchanged; no paging state is kept in this
     * presenter.
     */
    public void getServiceRecord(int pageNum,int pageSize,ServiceRecordRequest serviceRecordRequest){
        model.getServiceRecord(pageNum,pageSize,serviceRecordRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecordResponse>>() {
                               @Override
                               public void accept(BaseResponse<ServiceRecordResponse> serviceRecordResponseBaseResponse) throws Exception {
                                   if (serviceRecordResponseBaseResponse.getCode() == DomainConstants.HTTP_OK){
                                       // The records sit two levels down in the payload: data,
                                       // then its list, then the records.
                                       mView.onGetServiceRecordSuccess(serviceRecordResponseBaseResponse.getData().getList().getRecords());
                                   }else if (serviceRecordResponseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(serviceRecordResponseBaseResponse.getMessage());
                                   }else if (serviceRecordResponseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                                       mView.needLogin();
                                   }
                                   // Runs after every code, including codes no branch above
                                   // matches, which reach the view only as a hidden loader.
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   if (throwable instanceof SocketTimeoutException){
                                       mView.onNetError();
                                   }else {
                                       mView.onError(throwable);
                                   }
                               }
                           }
                );
    }
}

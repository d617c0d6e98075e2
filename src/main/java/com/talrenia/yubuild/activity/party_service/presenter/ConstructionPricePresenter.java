/*
 * Loads construction price entries for an id and passes them to a ConstructionPriceView. The call
 * goes through the shared ServiceRecordModel and uses the same response-code dispatch as the other
 * party-service presenters, with the payload typed as a list of PlanAffirmResponse.
 */
package com.talrenia.yubuild.activity.party_service.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.PlanAffirmResponse;
import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.party_service.view.ConstructionPriceView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class ConstructionPricePresenter extends BasePresenter<ConstructionPriceView> {
    private ServiceRecordContract model = new ServiceRecordModel();
    /**
     * id goes to the model as is; each call starts a new subscription bound to the view through
     * bindAutoDispose.
     */
    public void getConstructionPrice(String id){
        model.getConstructionPrice(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<PlanAffirmResponse>>>() {
                               @Override
                               public void accept(BaseResponse<List<PlanAffirmResponse>> response) throws Exception {
                                   if (response.getCode() == DomainConstants.HTTP_OK){
                                       // The whole data list is passed on without checks, so an
                                       // empty list reaches the view as is.
                                       mView.onGetConstructionPriceSuccess(response.getData());
                                   }else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(response.getMessage());
                                   }else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                                       mView.needLogin();
                                   }
                                   // Hides the loader after any response code, matched or not.
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // A SocketTimeoutException gets the view's network-error
                                   // callback; every other throwable goes to onError with the
                                   // throwable itself.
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

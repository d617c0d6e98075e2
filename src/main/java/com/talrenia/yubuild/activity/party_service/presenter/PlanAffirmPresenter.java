/*
 * Drives a plan-affirm screen with two loads that return lists of PlanAffirmResponse for an id and
 * two check actions that send a decision and report only success. Each method follows the same
 * path: model stream, the RxScheduler transformer, the view's bindAutoDispose converter, then a
 * code switch on HTTP_OK, HTTP_SERVER_ERROR and HTTP_NEED_LOGIN, ending in hideLoading. Errors
 * hide the loader first and then separate timeouts from the rest. Calls are independent, and
 * nothing is stored between them.
 */
package com.talrenia.yubuild.activity.party_service.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.PlanAffirmResponse;
import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.party_service.view.PlanAffirmView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class PlanAffirmPresenter extends BasePresenter<PlanAffirmView> {
    /**
     * One model instance serves all four calls for the presenter's lifetime.
     */
    private ServiceRecordContract model = new ServiceRecordModel();
    /**
     * Loads the single plan view for id; the view gets the list through onGetPlanAffirmSuccess.
     */
    public void getPlanAffirm(String id){
        model.getPlanAffirm(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<PlanAffirmResponse>>>() {
                               @Override
                               public void accept(BaseResponse<List<PlanAffirmResponse>> response) throws Exception {
                                   if (response.getCode() == DomainConstants.HTTP_OK){
                                       // The list from data is forwarded unchecked; an empty list
                                       // arrives as empty.
                                       mView.onGetPlanAffirmSuccess(response.getData());
                                   }else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(response.getMessage());
                                   }else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                                       mView.needLogin();
                                   }
                                   // Runs for every code, so codes outside the three branches only
                                   // hide the loader.
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // hideLoading comes before the error callback, so the loader is
                                   // gone whatever the error handler does.
                                   mView.hideLoading();
                                   // Only SocketTimeoutException counts as a network error here;
                                   // other IO failures go to onError.
                                   if (throwable instanceof SocketTimeoutException){
                                       mView.onNetError();
                                   }else {
                                       mView.onError(throwable);
                                   }
                               }
                           }
                );
    }
    /**
     * Same shape as getPlanAffirm, but calls model.getPlanAffirmList and reports through
     * onGetPlanAffirmListSuccess, so the view can tell the two results apart.
     */
    public void getPlanAffirmList(String id){
        model.getPlanAffirmList(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<PlanAffirmResponse>>>() {
                               @Override
                               public void accept(BaseResponse<List<PlanAffirmResponse>> response) throws Exception {
                                   if (response.getCode() == DomainConstants.HTTP_OK){
                                       // Both loads share the PlanAffirmResponse element type;
                                       // only the callback differs.
                                       mView.onGetPlanAffirmListSuccess(response.getData());
                                   }else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(response.getMessage());
                                   }else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                                       mView.needLogin();
                                   }
                                   // Hides the loader after whichever branch ran.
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
    /**
     * Sends id with bidSupplierId to the model; the reply is a raw BaseResponse whose data is not
     * read.
     */
    public void checkOfferPlan(String id,String bidSupplierId){
        model.checkOfferPlan(id,bidSupplierId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse response) throws Exception {
                                   if (response.getCode() == DomainConstants.HTTP_OK){
                                       // Success carries no payload; the view learns only that the
                                       // response passed the HTTP_OK test.
                                       mView.onCheckOfferPlanSuccess();
                                   }else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       // The server's message is shown as given for
                                       // HTTP_SERVER_ERROR.
                                       mView.onMsg(response.getMessage());
                                   }else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                                       mView.needLogin();
                                   }
                                   // The loader is hidden after any code, including unmatched
                                   // ones.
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
    /**
     * id and isPass go to the model unchanged. The explicit BaseResponse type arguments keep the raw
     * type consistent across compose, as and subscribe.
     */
    public void checkWorkHoursLog(String id, String isPass){
        // As in checkOfferPlan, only the reply's code and message are read.
        model.checkWorkHoursLog(id, isPass)
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse response) throws Exception {
                                   if (response.getCode() == DomainConstants.HTTP_OK){
                                       // Success is reported through onCheckOfferPlanSuccess, the
                                       // same callback checkOfferPlan uses, so a view handling
                                       // both cannot tell from this callback alone which call
                                       // finished.
                                       mView.onCheckOfferPlanSuccess();
                                   }else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(response.getMessage());
                                   }else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                                       // A needs-login response asks the view to log in; the
                                       // loader is still hidden afterwards.
                                       mView.needLogin();
                                   }
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // Same error split as the other calls: a timeout goes to
                                   // onNetError and anything else to onError.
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

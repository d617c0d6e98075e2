/*
 * Gives the service-record screens their network calls by handing each request straight to the
 * shared API object from RetrofitClient's singleton and returning its Flowable unchanged. No state
 * is kept and nothing is cached, so calls can be made in any order; the work runs when the caller
 * subscribes, and the caller picks the threads. Most methods take only a record id. The check
 * methods also take an isPass string, and getServiceRecord breaks its request object into separate
 * fields.
 */
package com.talrenia.netlib.model.party_service;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.request.party_service.UnifyServiceRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.party_service.EarnestMoneyBankResponse;
import com.talrenia.netlib.bean.response.party_service.PlanAffirmResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class ServiceRecordModel implements ServiceRecordContract {

    @Override
    public Flowable<BaseResponse<ServiceRecord>> sceneIsAudit(String id) {
        return RetrofitClient.getInstance().getApi().sceneIsAudit(id);
    }

    @Override
    public Flowable<BaseResponse<ServiceRecordResponse>> getServiceRecord(int page, int pageSize, ServiceRecordRequest serviceRecordRequest) {
        // The request is read when this method is called, not on subscribe, so a null
        // serviceRecordRequest throws here. Only its name and status go out, with page and
        // pageSize passed as given.
        return RetrofitClient.getInstance().getApi().getServiceRecord(page, pageSize, serviceRecordRequest.getName(), serviceRecordRequest.getStatus());
    }

    @Override
    public Flowable<BaseResponse<List<AddressListResponse>>> getAddressList() {
        return RetrofitClient.getInstance().getApi().getAddressList();
    }

    @Override
    public Flowable<BaseResponse> submitUnifyService(UnifyServiceRequest unifyServiceRequest) {
        // Unlike getServiceRecord, the whole request object is passed on as it is.
        return RetrofitClient.getInstance().getApi().submitUnifyService(unifyServiceRequest);
    }

    @Override
    public Flowable<BaseResponse<EarnestMoneyBankResponse>> getEarnestMoneyInfo(String id) {
        return RetrofitClient.getInstance().getApi().getEarnestMoneyInfo(id);
    }

    @Override
    public Flowable<BaseResponse<StatusNodeResponse>> getStatusNode(String id) {
        return RetrofitClient.getInstance().getApi().getStatusNode(id);
    }

    @Override
    public Flowable<BaseResponse<ServiceRecordDetailResponse>> getServiceRecordDetail(String id) {
        return RetrofitClient.getInstance().getApi().getServiceRecordDetail(id);
    }

    @Override
    public Flowable<BaseResponse<List<PlanAffirmResponse>>> getPlanAffirmList(String id) {
        return RetrofitClient.getInstance().getApi().getPlanAffirmList(id);
    }

    @Override
    public Flowable<BaseResponse<List<PlanAffirmResponse>>> getConstructionPrice(String id) {
        // This returns the same list type as the two plan-affirm calls, so callers can reuse one
        // list handling for prices and plans.
        return RetrofitClient.getInstance().getApi().getConstructionPrice(id);
    }

    @Override
    public Flowable<BaseResponse<List<PlanAffirmResponse>>> getPlanAffirm(String id) {
        return RetrofitClient.getInstance().getApi().getPlanAffirm(id);
    }

    @Override
    public Flowable<BaseResponse> checkOfferPlan(String id, String isPass) {
        // isPass is passed through unchecked; the server decides which values it accepts.
        // checkWorkHoursLog, checkAcceptance and checkPayment below follow the same id-plus-isPass
        // shape.
        return RetrofitClient.getInstance().getApi().checkOfferPlan(id, isPass);
    }

    @Override
    public Flowable<BaseResponse> checkWorkHoursLog(String id, String isPass) {
        return RetrofitClient.getInstance().getApi().checkWorkHoursLog(id, isPass);
    }

    @Override
    public Flowable<BaseResponse> checkAcceptance(String id, String isPass) {
        return RetrofitClient.getInstance().getApi().checkAcceptance(id, isPass);
    }

    @Override
    public Flowable<BaseResponse> confirmReceipt(String id) {
        // This and pressPayment send only the id and return a bare BaseResponse, so callers can
        // check status but get no typed data.
        return RetrofitClient.getInstance().getApi().confirmReceipt(id);
    }

    @Override
    public Flowable<BaseResponse> pressPayment(String id) {
        return RetrofitClient.getInstance().getApi().pressPayment(id);
    }

    @Override
    public Flowable<BaseResponse> checkPayment(String id, String isPass) {
        return RetrofitClient.getInstance().getApi().checkPayment(id, isPass);
    }
}

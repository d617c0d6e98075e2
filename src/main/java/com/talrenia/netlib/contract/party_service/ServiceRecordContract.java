/*
 * Declares service-record calls: a paged record list, detail and status-node lookups, plan and
 * price queries, an earnest-money lookup, and several state-changing calls. Every call returns a
 * Flowable over BaseResponse. Calls typed as raw BaseResponse give callers only the wrapper to
 * check.
 */
package com.talrenia.netlib.contract.party_service;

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

import io.reactivex.Flowable;

import java.util.List;

public interface ServiceRecordContract {

    /**
     * Takes paging as separate page and limit ints next to the ServiceRecordRequest.
     * TakeOrderContract.getSceneLogSecondList takes the same request type and returns the same
     * response type, but without these ints.
     */
    Flowable<BaseResponse<ServiceRecordResponse>> getServiceRecord(int page, int limit, ServiceRecordRequest request);

    Flowable<BaseResponse<ServiceRecordDetailResponse>> getServiceRecordDetail(String id);

    Flowable<BaseResponse<List<PlanAffirmResponse>>> getPlanAffirmList(String contractId);

    Flowable<BaseResponse<EarnestMoneyBankResponse>> getEarnestMoneyInfo(String constructionFormId);

    Flowable<BaseResponse<List<PlanAffirmResponse>>> getPlanAffirm(String contractId);

    /**
     * checkOfferPlan, checkPayment, checkWorkHoursLog and checkAcceptance each take an id plus a
     * state String. The signatures place no limit on which state values may be passed.
     */
    Flowable<BaseResponse> checkOfferPlan(String id, String state);

    Flowable<BaseResponse<List<PlanAffirmResponse>>> getConstructionPrice(String id);

    Flowable<BaseResponse<StatusNodeResponse>> getStatusNode(String id);

    Flowable<BaseResponse> pressPayment(String id);

    Flowable<BaseResponse> checkPayment(String id, String state);

    Flowable<BaseResponse> checkWorkHoursLog(String id, String state);

    Flowable<BaseResponse> checkAcceptance(String id, String state);

    Flowable<BaseResponse> confirmReceipt(String id);

    Flowable<BaseResponse<ServiceRecord>> sceneIsAudit(String id);

    Flowable<BaseResponse<List<AddressListResponse>>> getAddressList();

    Flowable<BaseResponse> submitUnifyService(UnifyServiceRequest request);
}

/*
 * Declares network calls that each return an RxJava Flowable around a BaseResponse. Typed calls
 * carry their payload class as the generic argument. The raw BaseResponse calls (signUpAdd,
 * readEngineering, grabSceneLog) expose only the wrapper's own fields, with no typed payload.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.ConstructionEngineeringRequest;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.netlib.bean.response.construction.IsReadNumResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.party_service.EarnestMoneyBankResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;

import io.reactivex.Flowable;

public interface TakeOrderContract {

    Flowable<BaseResponse<ConstructionEngineeringResponse>> getRecommendList(ConstructionEngineeringRequest request);

    /**
     * Takes two string identifiers positionally, refId first and then memberId. Swapping them
     * still compiles, because both are String.
     */
    Flowable<BaseResponse> signUpAdd(String refId, String memberId);

    Flowable<BaseResponse<IsReadNumResponse>> getIsReadNum();

    Flowable<BaseResponse> readEngineering(String readingId);

    Flowable<BaseResponse> grabSceneLog(String id);

    Flowable<BaseResponse<ServiceRecordResponse>> getSceneLogSecondList(ServiceRecordRequest request);

    Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(String id);

    Flowable<BaseResponse<EarnestMoneyBankResponse>> getEarnestMoneyInfo(String id);
}

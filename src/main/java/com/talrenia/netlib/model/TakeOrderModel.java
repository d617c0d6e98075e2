/*
 * Serves the order-taking flow: engineering detail, read counts, marking an engineering as read,
 * earnest-money bank info, recommended lists, second-level scene-log lists, sign-up, and grabbing
 * a scene log. Each method makes one call on the API from RetrofitClient.getInstance(), unpacking
 * request beans into positional arguments where needed. It returns the Flowable without
 * subscribing or keeping state.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.ConstructionEngineeringRequest;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.netlib.bean.response.construction.IsReadNumResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.party_service.EarnestMoneyBankResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;
import com.talrenia.netlib.contract.TakeOrderContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

public class TakeOrderModel implements TakeOrderContract {

    @Override
    public Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getEngineeringDetail(engineeringId);
    }

    @Override
    public Flowable<BaseResponse<IsReadNumResponse>> getIsReadNum() {
        return RetrofitClient.getInstance().getApi().getIsReadNum();
    }

    @Override
    public Flowable<BaseResponse> readEngineering(String engineeringId) {
        return RetrofitClient.getInstance().getApi().readEngineering(engineeringId);
    }

    @Override
    public Flowable<BaseResponse<EarnestMoneyBankResponse>> getEarnestMoneyInfo(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getEarnestMoneyInfo(engineeringId);
    }

    /**
     * Sends construction type, type, name and desc from the bean in that order; the API parameters
     * are positional, so this order must match theirs.
     */
    @Override
    public Flowable<BaseResponse<ConstructionEngineeringResponse>> getRecommendList(ConstructionEngineeringRequest constructionEngineeringRequest) {
        return RetrofitClient.getInstance().getApi().getRecommendList(
                constructionEngineeringRequest.getConstructionType(),
                constructionEngineeringRequest.getType(),
                constructionEngineeringRequest.getName(),
                constructionEngineeringRequest.getDesc()
        );
    }

    /**
     * Reads status, type and name from ServiceRecordRequest and passes them in that order. A null
     * bean fails with NullPointerException before a Flowable is created.
     */
    @Override
    public Flowable<BaseResponse<ServiceRecordResponse>> getSceneLogSecondList(ServiceRecordRequest serviceRecordRequest) {
        return RetrofitClient.getInstance().getApi().getSceneLogSecondList(
                serviceRecordRequest.getStatus(),
                serviceRecordRequest.getType(),
                serviceRecordRequest.getName()
        );
    }

    /**
     * Passes sceneLogId and the remake text unchanged; grabSceneLog below takes the same id
     * without any remake.
     */
    @Override
    public Flowable<BaseResponse> signUpAdd(String sceneLogId, String remake) {
        return RetrofitClient.getInstance().getApi().signUpAdd(sceneLogId,remake);
    }

    @Override
    public Flowable<BaseResponse> grabSceneLog(String sceneLogId) {
        return RetrofitClient.getInstance().getApi().grabSceneLog(sceneLogId);
    }
}

/*
 * Declares a paged engineering list, a detail fetch, and a contract list keyed by engineering id.
 * It also declares confirmDraft and getFirstDraft, which take one id each and return untyped
 * BaseResponse, so neither exposes a typed payload.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface MyEngineeringListContract {

    Flowable<BaseResponse<List<EngineeringBean>>> getEngineeringList(int page, int pageSize);

    Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(String id);

    Flowable<BaseResponse<OwnerContractListResponse>> getContractList(String engineeringId);

    Flowable<BaseResponse> confirmDraft(String id);

    Flowable<BaseResponse> getFirstDraft(String id);
}

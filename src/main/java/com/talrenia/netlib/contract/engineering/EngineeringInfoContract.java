/*
 * Declares detail, dictionary, progress and case-list queries together with two writes.
 * createEngineering and engineeringEdit both take CreateNoDrawingRequest, so one request bean
 * carries the fields for both calls.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictRequest;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.suppliers.EngineeringProgressResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface EngineeringInfoContract {

    Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(String id);

    Flowable<BaseResponse<List<DictResponse>>> getDictUnitNature(DictRequest request);

    Flowable<BaseResponse<List<DictResponse>>> getDictLevel(DictRequest request);

    Flowable<BaseResponse> createEngineering(CreateNoDrawingRequest request);

    /**
     * Takes a member id and a supply id as two separate Strings and returns a type from the
     * suppliers response package.
     */
    Flowable<BaseResponse<EngineeringProgressResponse>> getEngineeringProgress(String memberId, String supplyId);

    /**
     * Takes the engineering id plus two int paging arguments and yields a plain List of
     * ServiceEngineeringBean as the payload.
     */
    Flowable<BaseResponse<List<ServiceEngineeringBean>>> getCaseList(String engineeringId, int pageNum, int pageSize);

    Flowable<BaseResponse> engineeringEdit(CreateNoDrawingRequest request);
}

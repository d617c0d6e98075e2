/*
 * Serves the engineering information screens. It reads detail, progress and a paged case list,
 * fetches dictionary options, and creates or edits an engineering, and every method delegates to
 * one call on the shared Retrofit API. Creation sends the whole CreateNoDrawingRequest object,
 * while editing sends only selected fields, so a field added to the request reaches the server on
 * create but not on edit unless it is also passed there.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictRequest;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.suppliers.EngineeringProgressResponse;
import com.talrenia.netlib.contract.engineering.EngineeringInfoContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class EngineeringInfoModel implements EngineeringInfoContract {
    @Override
    public Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getEngineeringDetail(engineeringId);
    }

    /**
     * Both dictionary methods share one endpoint, and the type code inside the request is what
     * selects level or unit-nature options.
     */
    @Override
    public Flowable<BaseResponse<List<DictResponse>>> getDictLevel(DictRequest request) {
        return RetrofitClient.getInstance().getApi().getDict(request.getDictTypeCode());
    }

    @Override
    public Flowable<BaseResponse<List<DictResponse>>> getDictUnitNature(DictRequest request) {
        return RetrofitClient.getInstance().getApi().getDict(request.getDictTypeCode());
    }

    @Override
    public Flowable<BaseResponse> createEngineering(CreateNoDrawingRequest request) {
        return RetrofitClient.getInstance().getApi().createEngineering(request);
    }

    /**
     * name, pageNum and pageSize are forwarded unchanged, so the paging base and any size limits
     * are whatever the server applies.
     */
    @Override
    public Flowable<BaseResponse<List<ServiceEngineeringBean>>> getCaseList(String name, int pageNum, int pageSize) {
        return RetrofitClient.getInstance().getApi().getCaseList(name, pageNum, pageSize);
    }

    @Override
    public Flowable<BaseResponse<EngineeringProgressResponse>> getEngineeringProgress(String engineeringId, String type) {
        return RetrofitClient.getInstance().getApi().getEngineeringProgress(engineeringId, type);
    }

    /**
     * Only the id plus nature, scope, capacity, level and remarks are sent, as separate arguments,
     * so other request fields are not transmitted by this call.
     */
    @Override
    public Flowable<BaseResponse> engineeringEdit(CreateNoDrawingRequest request) {
        return RetrofitClient.getInstance().getApi().engineeringEdit(request.getEngineeringId(), request.getEngineeringNature(), request.getEngineeringScope(), request.getEngineeringCapacity(), request.getEngineeringLevel(), request.getRemarks());
    }
}

/*
 * Backs the enterprise creation and department detail screens by turning request beans into
 * positional arguments for the RetrofitClient API. It returns the resulting Flowables without
 * doing anything else to them. The model is stateless, and the four department queries share the
 * same id, paramType and resultsType inputs.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictRequest;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.enterprise.CreateEnterpriseRequest;
import com.talrenia.netlib.bean.request.enterprise.DeptDetailRequest;
import com.talrenia.netlib.bean.request.enterprise.MarkScoreRequest;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType1;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType2;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType3;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType4;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailResponse;
import com.talrenia.netlib.contract.CreateEnterpriseContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class CreateEnterpriseModel implements CreateEnterpriseContract {
    @Override
    public Flowable<BaseResponse> createEnterprise(CreateEnterpriseRequest createEnterpriseRequest) {
        return RetrofitClient.getInstance().getApi().createEnterprise(createEnterpriseRequest.getId(), createEnterpriseRequest.getType(),
                createEnterpriseRequest.getName(), createEnterpriseRequest.getBusiness(), createEnterpriseRequest.getLogo(), createEnterpriseRequest.getSimpleName(),
                createEnterpriseRequest.getNature(), createEnterpriseRequest.getScale());
    }

    @Override
    public Flowable<BaseResponse<List<DictResponse>>> getDictscale(DictRequest dictRequest) {
        return RetrofitClient.getInstance().getApi().getDict(dictRequest.getDictTypeCode());
    }

    @Override
    public Flowable<BaseResponse<List<DictResponse>>> getDictType(DictRequest dictRequest) {
        return RetrofitClient.getInstance().getApi().getDict(dictRequest.getDictTypeCode());
    }

    @Override
    public Flowable<BaseResponse<DeptDetailResponse>> getDeptDetail(DeptDetailRequest deptDetailRequest) {
        return RetrofitClient.getInstance().getApi().getDeptDetail(deptDetailRequest.getDeptId(), deptDetailRequest.getParamType(), deptDetailRequest.getResultsType());
    }

    @Override
    public Flowable<BaseResponse<DeptDetailParamType1>> getDeptEngineer(DeptDetailRequest deptDetailRequest) {
        return RetrofitClient.getInstance().getApi().getDeptEngineer(deptDetailRequest.getDeptId()
                , deptDetailRequest.getParamType(), deptDetailRequest.getResultsType());
    }

    @Override
    public Flowable<BaseResponse<DeptDetailParamType2>> getDeptCase(DeptDetailRequest deptDetailRequest) {
        return RetrofitClient.getInstance().getApi().getDeptCase(deptDetailRequest.getDeptId(), deptDetailRequest.getParamType(),
                deptDetailRequest.getResultsType());
    }

    @Override
    public Flowable<BaseResponse<DeptDetailParamType3>> getDeptScoreList(DeptDetailRequest deptDetailRequest) {
        return RetrofitClient.getInstance().getApi().getDeptScoreList(deptDetailRequest.getDeptId(), deptDetailRequest.getParamType(),
                deptDetailRequest.getResultsType());
    }

    @Override
    public Flowable<BaseResponse<DeptDetailParamType4>> getDeptProfile(DeptDetailRequest deptDetailRequest) {
        return RetrofitClient.getInstance().getApi().getDeptProfile(deptDetailRequest.getDeptId(), deptDetailRequest.getParamType());
    }

    @Override
    public Flowable<BaseResponse> submitMarkScore(MarkScoreRequest request) {
        return RetrofitClient.getInstance().getApi().submitMarkScore(request.getDeptId(), request.getIsAnonymous(), request.getScore());
    }
}

/*
 * Declares the calls for creating an enterprise, dictionary lookups, score submission and
 * department details, each returning an RxJava Flowable of a BaseResponse envelope.
 */
package com.talrenia.netlib.contract;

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

import io.reactivex.Flowable;

import java.util.List;

public interface CreateEnterpriseContract {

    /**
     * Returns the raw envelope, so no payload type is fixed for the result.
     */
    Flowable<BaseResponse> createEnterprise(CreateEnterpriseRequest request);

    /**
     * getDictscale and getDictType take the same DictRequest and return the same list type; at
     * this level only the method called tells them apart.
     */
    Flowable<BaseResponse<List<DictResponse>>> getDictscale(DictRequest request);

    Flowable<BaseResponse<List<DictResponse>>> getDictType(DictRequest request);

    Flowable<BaseResponse> submitMarkScore(MarkScoreRequest request);

    /**
     * 设置信息
     */
    Flowable<BaseResponse<DeptDetailResponse>> getDeptDetail(DeptDetailRequest request);

    /**
     * This and the three department calls below share one DeptDetailRequest input, and each
     * returns its own numbered parameter type, from DeptDetailParamType1 to DeptDetailParamType4.
     */
    Flowable<BaseResponse<DeptDetailParamType1>> getDeptEngineer(DeptDetailRequest request);

    Flowable<BaseResponse<DeptDetailParamType2>> getDeptCase(DeptDetailRequest request);

    Flowable<BaseResponse<DeptDetailParamType3>> getDeptScoreList(DeptDetailRequest request);

    Flowable<BaseResponse<DeptDetailParamType4>> getDeptProfile(DeptDetailRequest request);
}

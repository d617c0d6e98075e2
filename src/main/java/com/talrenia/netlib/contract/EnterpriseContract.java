/*
 * Declares two enterprise index calls, each yielding an EnterpriseResponse in a BaseResponse
 * envelope.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.ProjectRequest;
import com.talrenia.netlib.bean.homepage.EnterpriseRequest;
import com.talrenia.netlib.bean.homepage.EnterpriseResponse;

import io.reactivex.Flowable;

public interface EnterpriseContract {

    Flowable<BaseResponse<EnterpriseResponse>> getIndex(EnterpriseRequest request);

    /**
     * Has the same result type as getIndex but takes a ProjectRequest instead of an
     * EnterpriseRequest.
     */
    Flowable<BaseResponse<EnterpriseResponse>> getIndexData(ProjectRequest request);

}

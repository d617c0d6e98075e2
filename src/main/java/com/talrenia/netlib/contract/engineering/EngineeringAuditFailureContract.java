/*
 * Declares a detail query and two credit lookups keyed by the same engineering id string.
 * getCadCredit maps its payload to IsCadCreditResponse, while getCadCredit2 leaves it as a bare
 * Object that the caller must inspect or cast.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.engineering.IsCadCreditResponse;

import io.reactivex.Flowable;

public interface EngineeringAuditFailureContract {

    Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(String id);

    Flowable<BaseResponse<IsCadCreditResponse>> getCadCredit(String engineeringId);

    Flowable<BaseResponse<Object>> getCadCredit2(String engineeringId);
}

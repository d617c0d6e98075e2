/*
 * Supplies data for an engineering whose audit failed: two CAD credit lookups and the engineering
 * detail. All three are keyed by the same engineering id, and each is a single call on the shared
 * Retrofit API.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.engineering.IsCadCreditResponse;
import com.talrenia.netlib.contract.engineering.EngineeringAuditFailureContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

public class EngineeringAuditFailureModel implements EngineeringAuditFailureContract {
    @Override
    public Flowable<BaseResponse<IsCadCreditResponse>> getCadCredit(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getCadCredit(engineeringId);
    }

    /**
     * Unlike getCadCredit, the reply payload is typed as a plain Object, so the caller must
     * inspect or convert it itself.
     */
    @Override
    public Flowable<BaseResponse<Object>> getCadCredit2(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getCadCredit2(engineeringId);
    }

    @Override
    public Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getEngineeringDetail(engineeringId);
    }
}

/*
 * Declares a single schedule-list call; HomePageEngineerContract declares getServiceList with the
 * same signature.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;

import io.reactivex.Flowable;

public interface ServiceContract {
    /**
     * 工程档期
     */
    Flowable<BaseResponse<ServiceListResponse>> getServiceList();
}

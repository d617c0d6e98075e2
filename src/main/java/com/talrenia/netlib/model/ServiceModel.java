/*
 * Fetches the service list by forwarding the single contract call to the RetrofitClient API and
 * returning its Flowable unchanged, without subscribing or storing anything.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.netlib.contract.ServiceContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

public class ServiceModel implements ServiceContract {

    @Override
    public Flowable<BaseResponse<ServiceListResponse>> getServiceList() {
        return RetrofitClient.getInstance().getApi().getServiceList();
    }
}

/*
 * Gives the home page its contract list, scene record detail and app version check, each by a
 * direct call to the RetrofitClient API. There is no state, so the three calls are independent and
 * can be made in any order.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.netlib.contract.HomePageContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

public class HomePageModel implements HomePageContract {
    @Override
    public Flowable<BaseResponse<OwnerContractListResponse>> getContractList(String typeCode) {
        return RetrofitClient.getInstance().getApi().getContractList(typeCode);
    }

    @Override
    public Flowable<BaseResponse<ServiceRecordDetailResponse>> getServiceRecordDetail(String sceneId) {
        return RetrofitClient.getInstance().getApi().getServiceRecordDetail(sceneId);
    }

    @Override
    public Flowable<BaseResponse<GetAppVersionResponse>> getAppVersion() {
        return RetrofitClient.getInstance().getApi().getAppVersion();
    }
}

/*
 * Declares calls for a record's node detail, a user's contract list and the app version, each
 * returning a Flowable of a typed BaseResponse. MessageContract declares the first two with
 * identical signatures, and getAppVersion recurs in MineContract and HomePageEngineerContract.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;

import io.reactivex.Flowable;

public interface HomePageContract {

    /**
     * 节点详情
     */
    Flowable<BaseResponse<ServiceRecordDetailResponse>> getServiceRecordDetail(String recordId);

    /**
     * 工程地址列表
     */
    Flowable<BaseResponse<OwnerContractListResponse>> getContractList(String userId);

    /**
     * 获取版本信息
     */
    Flowable<BaseResponse<GetAppVersionResponse>> getAppVersion();
}

/*
 * Declares three argument-free calls for the app version, department and margin list data, each
 * returning a Flowable of a typed BaseResponse.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.DepartmentResponse;
import com.talrenia.netlib.bean.response.engineering.MarginResponse;

import io.reactivex.Flowable;

public interface MineContract {
    Flowable<BaseResponse<GetAppVersionResponse>> getAppVersion();

    Flowable<BaseResponse<DepartmentResponse>> getDepartment();

    Flowable<BaseResponse<MarginResponse>> getMarginList();
}

/*
 * Supplies the margin list, department and app version by forwarding each no-argument contract
 * call to the API from RetrofitClient.getInstance() and returning its Flowable untouched; nothing
 * is stored and nothing subscribes here, so subscribing and threading are left to the caller.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.DepartmentResponse;
import com.talrenia.netlib.bean.response.engineering.MarginResponse;
import com.talrenia.netlib.contract.MineContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

public class MineModel implements MineContract {

    @Override
    public Flowable<BaseResponse<MarginResponse>> getMarginList() {
        return RetrofitClient.getInstance().getApi().getMarginList();
    }

    @Override
    public Flowable<BaseResponse<DepartmentResponse>> getDepartment() {
        return RetrofitClient.getInstance().getApi().getDepartment();
    }

    @Override
    public Flowable<BaseResponse<GetAppVersionResponse>> getAppVersion() {
        return RetrofitClient.getInstance().getApi().getAppVersion();
    }
}

/*
 * Loads the enterprise home index, either unfiltered or for one project, through the
 * RetrofitClient API.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.ProjectRequest;
import com.talrenia.netlib.bean.homepage.EnterpriseRequest;
import com.talrenia.netlib.bean.homepage.EnterpriseResponse;
import com.talrenia.netlib.contract.EnterpriseContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

public class EnterpriseModel implements EnterpriseContract {

    @Override
    public Flowable<BaseResponse<EnterpriseResponse>> getIndex(EnterpriseRequest enterpriseRequest) {
        return RetrofitClient.getInstance().getApi().getIndex();
    }

    @Override
    public Flowable<BaseResponse<EnterpriseResponse>> getIndexData(ProjectRequest projectRequest) {
        return RetrofitClient.getInstance().getApi().getIndexData(projectRequest.getProjectId());
    }
}

/*
 * Serves the enterprise info screen through the RetrofitClient API, with reads of the info and the
 * album and two partial edits. Each edit method sends only two fields of the shared
 * EnterpriseInfoRequest, so which method is called decides which fields are updated.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.enterprise.EnterpriseInfoRequest;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseAlbumResponse;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseInfoResponse;
import com.talrenia.netlib.contract.EnterpriseInfoContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class EnterpriseInfoModel implements EnterpriseInfoContract {
    @Override
    public Flowable<BaseResponse<EnterpriseInfoResponse>> getEnterpriseInfo() {
        return RetrofitClient.getInstance().getApi().getEnterpriseInfo();
    }

    @Override
    public Flowable<BaseResponse> editEnterpriseInfo(EnterpriseInfoRequest request) {
        return RetrofitClient.getInstance().getApi().editEnterpriseInfo(request.getLogo(), request.getAddress());
    }

    @Override
    public Flowable<BaseResponse> editEnterpriseInfoMap(EnterpriseInfoRequest request) {
        return RetrofitClient.getInstance().getApi().editEnterpriseInfoMap(request.getSimpleName(), request.getDescription());
    }

    @Override
    public Flowable<BaseResponse<List<EnterpriseAlbumResponse>>> getEnterpriseAlbum() {
        return RetrofitClient.getInstance().getApi().getEnterpriseAlbum();
    }

    @Override
    public Flowable<BaseResponse> deleteAlbumFile(String fileId) {
        return RetrofitClient.getInstance().getApi().deleteAlbumFile(fileId);
    }
}

/*
 * Drives the technical document screens: listing documents, loading one scene log entry, adding
 * scene work, submitting a check assignment and downloading a table file. The first four go
 * through the shared Retrofit client. The download builds an API for a base URL given on each call
 * and returns the raw HTTP response.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.AddSceneSceneWorkRequest;
import com.talrenia.netlib.bean.request.engineering.TechnicalDocumentRequest;
import com.talrenia.netlib.bean.response.construction.SceneLogSecondSendSingleDetailResponse;
import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;
import com.talrenia.netlib.contract.engineering.TechnicalDocumentContract;
import com.talrenia.netlib.net.RetrofitClient;
import com.talrenia.netlib.net.RetrofitClientUrl;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class TechnicalDocumentModel implements TechnicalDocumentContract {
    @Override
    public Flowable<BaseResponse<TechnologyListResponse>> getTechnicalDocumentList(TechnicalDocumentRequest request) {
        // Sends the request's id, name and project id plus a fixed "1" as the fourth argument, the
        // same value SearchFileModel uses.
        return RetrofitClient.getInstance().getApi().getTechnicalDocumentList(request.getId(), request.getName(), request.getProjectId(), "1");
    }

    @Override
    public Flowable<BaseResponse<SceneLogSecondSendSingleDetailResponse>> getSceneLogSecond(String id) {
        return RetrofitClient.getInstance().getApi().getSceneLogSecond(id);
    }

    @Override
    public Flowable<BaseResponse> addSceneSceneWork(AddSceneSceneWorkRequest request) {
        return RetrofitClient.getInstance().getApi().addSceneSceneWork(request);
    }

    @Override
    public Flowable<BaseResponse> submitCheckAssigned(String id) {
        return RetrofitClient.getInstance().getApi().submitCheckAssigned(id);
    }

    /**
     * baseUrl selects the host on each call, so a download can target a server other than the one
     * the shared client uses.
     */
    @Override
    public Flowable<Response<ResponseBody>> getUploadTableFile(String baseUrl,String fileName, String filePath) {
        return RetrofitClientUrl.getInstance().getApi(baseUrl).getUploadTableFile(fileName, filePath);
    }
}

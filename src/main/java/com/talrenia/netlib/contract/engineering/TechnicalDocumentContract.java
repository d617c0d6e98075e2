/*
 * Declares technical-document calls: a list query, a detail fetch by id, and an add call that
 * shares AddSceneSceneWorkRequest with MemberManageContract. It also has a raw file fetch and a
 * status-only call keyed by a contract service id.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.AddSceneSceneWorkRequest;
import com.talrenia.netlib.bean.request.engineering.TechnicalDocumentRequest;
import com.talrenia.netlib.bean.response.construction.SceneLogSecondSendSingleDetailResponse;
import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface TechnicalDocumentContract {

    Flowable<BaseResponse<TechnologyListResponse>> getTechnicalDocumentList(TechnicalDocumentRequest request);

    Flowable<BaseResponse<SceneLogSecondSendSingleDetailResponse>> getSceneLogSecond(String id);

    Flowable<BaseResponse> addSceneSceneWork(AddSceneSceneWorkRequest request);

    /**
     * Like the quantity-document fetch, this yields Retrofit's Response<ResponseBody>, so the HTTP
     * status and body reach the caller unparsed.
     */
    Flowable<Response<ResponseBody>> getUploadTableFile(String technicalDocumentBatch, String technicalDocumentId, String reportNum);

    Flowable<BaseResponse> submitCheckAssigned(String contractServiceId);
}

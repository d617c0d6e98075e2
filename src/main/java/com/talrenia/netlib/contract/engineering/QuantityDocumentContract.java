/*
 * Declares a quantity-document list query and a file fetch keyed by batch, document id and report
 * number.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.QuantityDocumentRequest;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface QuantityDocumentContract {

    Flowable<BaseResponse<List<QuantityDocumentResponse>>> getQuantityDocumentList(QuantityDocumentRequest request);

    /**
     * Returns Retrofit's Response<ResponseBody> instead of BaseResponse. Callers get the HTTP
     * status and the unparsed OkHttp body, which they must read and close themselves.
     */
    Flowable<Response<ResponseBody>> getUploadTableFile(String quantityDataBatch, String quantityDataId, String reportNum);
}

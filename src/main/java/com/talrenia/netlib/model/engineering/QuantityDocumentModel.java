/*
 * Lists quantity documents and downloads table files. Listing uses the shared Retrofit client,
 * while the file fetch builds its API against a base URL the caller supplies.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.QuantityDocumentRequest;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.netlib.contract.engineering.QuantityDocumentContract;
import com.talrenia.netlib.net.RetrofitClient;
import com.talrenia.netlib.net.RetrofitClientUrl;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class QuantityDocumentModel implements QuantityDocumentContract {

    @Override
    public Flowable<BaseResponse<List<QuantityDocumentResponse>>> getQuantityDocumentList(QuantityDocumentRequest request) {
        return RetrofitClient.getInstance().getApi().getQuantityDocumentList(request.getId(), request.getName(), request.getProjectId());
    }

    /**
     * Returns the raw Response of ResponseBody instead of a BaseResponse, giving the caller the
     * HTTP status and the unparsed body to save or stream itself.
     */
    @Override
    public Flowable<Response<ResponseBody>> getUploadTableFile(String baseUrl, String fileName, String filePath) {
        return RetrofitClientUrl.getInstance().getApi(baseUrl).getUploadTableFile(fileName, filePath);
    }
}

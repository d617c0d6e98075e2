/*
 * Backs file search by querying technical documents and quantity documents with the same id, name
 * and project id triple, each through one call on the shared Retrofit API.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.QuantityDocumentRequest;
import com.talrenia.netlib.bean.request.engineering.TechnicalDocumentRequest;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;
import com.talrenia.netlib.contract.engineering.SearchFileContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class SearchFileModel implements SearchFileContract {
    /**
     * The fourth argument is the fixed string "1", the same value TechnicalDocumentModel sends, so
     * both screens make the same request for equal inputs.
     */
    @Override
    public Flowable<BaseResponse<TechnologyListResponse>> getTechnicalDocumentList(TechnicalDocumentRequest request) {
        return RetrofitClient.getInstance().getApi().getTechnicalDocumentList(request.getId(), request.getName(), request.getProjectId(), "1");
    }

    @Override
    public Flowable<BaseResponse<List<QuantityDocumentResponse>>> getQuantityDocumentList(QuantityDocumentRequest request) {
        return RetrofitClient.getInstance().getApi().getQuantityDocumentList(request.getId(), request.getName(), request.getProjectId());
    }
}

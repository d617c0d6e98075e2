/*
 * Declares two document searches side by side. Technical documents arrive as a single
 * TechnologyListResponse payload, while quantity documents arrive as a List of
 * QuantityDocumentResponse. Both reuse the request beans that TechnicalDocumentContract and
 * QuantityDocumentContract also take.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.QuantityDocumentRequest;
import com.talrenia.netlib.bean.request.engineering.TechnicalDocumentRequest;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface SearchFileContract {

    Flowable<BaseResponse<TechnologyListResponse>> getTechnicalDocumentList(TechnicalDocumentRequest request);

    Flowable<BaseResponse<List<QuantityDocumentResponse>>> getQuantityDocumentList(QuantityDocumentRequest request);
}

/*
 * Declares two dictionary lookups that share the DictRequest and DictResponse types, an address
 * list, and two calls typed only as raw BaseResponse.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictRequest;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface CreateNoDrawingContract {

    Flowable<BaseResponse<List<DictResponse>>> getDictLevel(DictRequest request);

    Flowable<BaseResponse<List<DictResponse>>> getDictUnitNature(DictRequest request);

    /**
     * Unlike AddressListContract.getAddressList, this takes no AddressListRequest, so no request
     * bean can be passed.
     */
    Flowable<BaseResponse<List<AddressListResponse>>> getAddressList();

    Flowable<BaseResponse> createEngineering(CreateNoDrawingRequest request);

    Flowable<BaseResponse> getEntrustContract(String id);
}

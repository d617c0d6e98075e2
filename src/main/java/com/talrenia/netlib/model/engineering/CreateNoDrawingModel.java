/*
 * Backs the engineering-creation flow by loading addresses and dictionary options, submitting a
 * new engineering and looking up an entrust contract. Each method forwards to one call on the
 * shared Retrofit API and keeps no state. The methods can therefore be called in any order, and
 * the caller sets the sequence by when it subscribes to the returned Flowables.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictRequest;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.contract.engineering.CreateNoDrawingContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class CreateNoDrawingModel implements CreateNoDrawingContract {
    @Override
    public Flowable<BaseResponse<List<AddressListResponse>>> getAddressList() {
        return RetrofitClient.getInstance().getApi().getAddressList();
    }

    @Override
    public Flowable<BaseResponse> createEngineering(CreateNoDrawingRequest request) {
        return RetrofitClient.getInstance().getApi().createEngineering(request);
    }

    /**
     * Level and unit-nature lookups hit the same dictionary endpoint, so which list comes back
     * depends only on the type code the caller sets in the request.
     */
    @Override
    public Flowable<BaseResponse<List<DictResponse>>> getDictLevel(DictRequest request) {
        return RetrofitClient.getInstance().getApi().getDict(request.getDictTypeCode());
    }

    @Override
    public Flowable<BaseResponse<List<DictResponse>>> getDictUnitNature(DictRequest request) {
        return RetrofitClient.getInstance().getApi().getDict(request.getDictTypeCode());
    }

    @Override
    public Flowable<BaseResponse> getEntrustContract(String contractId) {
        return RetrofitClient.getInstance().getApi().getEntrustContract(contractId);
    }
}

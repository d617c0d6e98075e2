/*
 * Declares a single query that takes an AddressListRequest and yields a List of
 * AddressListResponse entries inside a BaseResponse, delivered through a Flowable.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.AddressListRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface AddressListContract {

    Flowable<BaseResponse<List<AddressListResponse>>> getAddressList(AddressListRequest request);
}

/*
 * Declares two address calls. One takes a whole AddressListResponse as its argument and yields an
 * AddEditAddressResponse; the other takes only an id and yields an untyped BaseResponse.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.AddEditAddressResponse;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;

import io.reactivex.Flowable;

public interface AddEditAddressContract {

    Flowable<BaseResponse<AddEditAddressResponse>> addOrEditAddress(AddressListResponse request);

    Flowable<BaseResponse> delAddress(String id);
}

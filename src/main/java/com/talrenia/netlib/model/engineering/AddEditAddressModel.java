/*
 * Turns address add, edit and delete actions into calls on the shared Retrofit API and returns
 * each server reply as a Flowable of BaseResponse.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.AddEditAddressResponse;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.contract.engineering.AddEditAddressContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

public class AddEditAddressModel implements AddEditAddressContract {
    @Override
    public Flowable<BaseResponse<AddEditAddressResponse>> addOrEditAddress(AddressListResponse response) {
        // Unpacks the address bean into six separate arguments in a fixed order, so a new field on
        // the bean is not sent unless it is added here.
        return RetrofitClient.getInstance().getApi().addOrEditAddress(response.getAddressId(),response.getContent(),response.getRemarks(),response.getLatitude(),response.getLongitude(),response.getIsDefault());
    }

    @Override
    public Flowable<BaseResponse> delAddress(String addressId) {
        return RetrofitClient.getInstance().getApi().delAddress(addressId);
    }
}

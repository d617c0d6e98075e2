/*
 * Fetches the current address list through the shared Retrofit client and returns the server's
 * list of address beans inside a BaseResponse, as a Flowable the caller subscribes to.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.AddressListRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.contract.engineering.AddressListContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class AddressListModel implements AddressListContract {
    @Override
    public Flowable<BaseResponse<List<AddressListResponse>>> getAddressList(AddressListRequest request) {
        return RetrofitClient.getInstance().getApi().getAddressList();
    }
}

/*
 * Supplies the shop flow: the scene goods list for a service, one goods item's detail, the address
 * list, and submission of a unified service request. Each call is forwarded to the RetrofitClient
 * API, and the Flowable is returned unsubscribed.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.UnifyServiceRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.shop.GoodsResponse;
import com.talrenia.netlib.bean.response.shop.SceneGoodsDetailResponse;
import com.talrenia.netlib.contract.ShopContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class ShopModel implements ShopContract {

    @Override
    public Flowable<BaseResponse<List<GoodsResponse>>> getSceneGoodsList(String serviceId) {
        return RetrofitClient.getInstance().getApi().getSceneGoodsList(serviceId);
    }

    @Override
    public Flowable<BaseResponse<SceneGoodsDetailResponse>> getSceneGoodsDetail(String sceneGoodsId) {
        return RetrofitClient.getInstance().getApi().getSceneGoodsDetail(sceneGoodsId);
    }

    @Override
    public Flowable<BaseResponse<List<AddressListResponse>>> getAddressList() {
        return RetrofitClient.getInstance().getApi().getAddressList();
    }

    @Override
    public Flowable<BaseResponse> submitUnifyService(UnifyServiceRequest unifyServiceRequest) {
        // Passes the UnifyServiceRequest as a whole object, so the fields sent are decided by the
        // API method's mapping, not unpacked here.
        return RetrofitClient.getInstance().getApi().submitUnifyService(unifyServiceRequest);
    }
}

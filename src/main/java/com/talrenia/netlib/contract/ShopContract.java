/*
 * Declares calls to list goods reported on site for an engineering id, view one item's detail,
 * submit a UnifyServiceRequest and fetch an address list. The three lookups return typed
 * BaseResponse envelopes inside a Flowable. The submit call returns the raw envelope, so no result
 * bean is declared for it.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.UnifyServiceRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.shop.GoodsResponse;
import com.talrenia.netlib.bean.response.shop.SceneGoodsDetailResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface ShopContract {

    /**
     * 现场提报商品列表
     */
    Flowable<BaseResponse<List<GoodsResponse>>> getSceneGoodsList(String engineeringId);

    /**
     * 提报商品详情
     */
    Flowable<BaseResponse<SceneGoodsDetailResponse>> getSceneGoodsDetail(String goodsId);

    /**
     * 提交提报商品
     */
    Flowable<BaseResponse> submitUnifyService(UnifyServiceRequest request);

    /**
     * 获取地址列表
     */
    Flowable<BaseResponse<List<AddressListResponse>>> getAddressList();
}

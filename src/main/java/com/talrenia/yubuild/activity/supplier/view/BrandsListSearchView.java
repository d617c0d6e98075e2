/*
 * Callback contract for a brand search screen: receives the matched brand list or an add-brand
 * success, otherwise a message, error, network failure or re-login request.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

/**
 * 品牌申请列表数据回调
 */
public interface BrandsListSearchView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录

    void onGetBrandListSuccess(List<BrandsListResponse> brandsListResponseList);//搜索获取品牌列表成功

    void onAddBrandsSuccess();//添加品牌成功
}

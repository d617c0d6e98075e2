/*
 * Callback contract for a construction price detail screen, receiving a construction detail
 * response or a message, error, network failure or re-login request.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.ConstructionDetailResponse;
import com.talrenia.yubuild.base.BaseView;

public interface ConstructionPriceDetailView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录

    void onGetConstructionDetailSuccess(ConstructionDetailResponse constructionDetailResponse);//获取施工报价列表
}

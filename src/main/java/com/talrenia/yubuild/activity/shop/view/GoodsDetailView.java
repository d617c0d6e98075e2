/*
 * Callbacks GoodsDetailPresenter invokes: the detail on success, a server message, a login prompt,
 * a timeout notice, or any other failure.
 */
package com.talrenia.yubuild.activity.shop.view;

import com.talrenia.netlib.bean.response.shop.SceneGoodsDetailResponse;
import com.talrenia.yubuild.base.BaseView;

public interface GoodsDetailView extends BaseView {
    void onGetSceneGoodsDetailSuccess(SceneGoodsDetailResponse data);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

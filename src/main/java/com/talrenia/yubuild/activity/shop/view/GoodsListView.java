/*
 * Callbacks GoodsListPresenter invokes with the scene's goods list, a server message, a login
 * prompt, a timeout notice or another error.
 */
package com.talrenia.yubuild.activity.shop.view;

import com.talrenia.netlib.bean.response.shop.GoodsResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface GoodsListView extends BaseView {
    void onGetSceneGoodsListSuccess(List<GoodsResponse> data);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

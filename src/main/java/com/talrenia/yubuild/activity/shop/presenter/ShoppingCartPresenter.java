/*
 * Holds a ShopModel for a shopping-cart view; getSceneGoodsList has an empty body, so calling it
 * sends no request and calls no view method.
 */
package com.talrenia.yubuild.activity.shop.presenter;

import com.talrenia.netlib.contract.ShopContract;
import com.talrenia.netlib.model.ShopModel;
import com.talrenia.yubuild.activity.shop.view.ShoppingCartView;
import com.talrenia.yubuild.base.BasePresenter;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartView> {

    private ShopContract model = new ShopModel();

    public ShoppingCartPresenter() {
    }

    public void getSceneGoodsList(String sceneName) {
    }
}

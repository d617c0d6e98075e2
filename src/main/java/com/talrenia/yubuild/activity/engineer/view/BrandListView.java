/*
 * Callbacks for the brand list screen, delivering brand materials as a list of BrandsListResponse
 * plus login, error, network and message signals.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface BrandListView extends BaseView {
    void onGetBrandMaterialListSuccess(List<BrandsListResponse> responses);

    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String s);
}

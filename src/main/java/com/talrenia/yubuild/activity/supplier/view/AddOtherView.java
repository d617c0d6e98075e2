/*
 * Callback contract for a screen that adds or updates, lists and deletes other components, with
 * separate message, error, network-failure and re-login callbacks.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.OtherComponentResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

/**
 * 添加其他的view
 */
public interface AddOtherView extends BaseView {
    /**
     * One callback serves both add and update results.
     */
    void onAddOrUpdateOtherSuccess();//添加其他成功
    void onGetOtherListSuccess(List<OtherComponentResponse> otherComponentResponseList);
    void onDelOtherComponentSuccess();//删除其他成功
    void onMsg(String msg);

    void onError(Throwable throwable);

    void onNetError();

    void needLogin();
}

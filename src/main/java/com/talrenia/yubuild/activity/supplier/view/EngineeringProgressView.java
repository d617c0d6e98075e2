/*
 * Callback contract for a project progress screen: receives the owner contract list, one project's
 * progress and a progress-node operation success, plus message, error, network-failure and
 * re-login callbacks.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.EngineeringProgressResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.yubuild.base.BaseView;

public interface EngineeringProgressView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录

    void onGetContractListSuccess(OwnerContractListResponse ownerContractListResponse);//获取签约工程列表成功

    //获取工程的进度成功回调
    void onGetEngineeringProgressSuccess(EngineeringProgressResponse engineeringProgressResponse);


    void onOperationProgressSuccess();//进度节点操作成功
}

/*
 * Same callbacks as SignContractManage1View except the contract list arrives as an
 * OwnerContractSignResponse; also covers refusal success, downloaded file path, message, error,
 * network failure and re-login.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.suppliers.OwnerContractSignResponse;
import com.talrenia.yubuild.base.BaseView;

public interface SignContractManageView extends BaseView {
    void onOwnerContractSignSuccess(OwnerContractSignResponse contractSignResponse);//展示合同列表成功
    void onRefuseOwnerContractBackSuccess();//签约失败成功

    void onDownloadFileSuccess(String filePath);//下载文件成功

    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录
}

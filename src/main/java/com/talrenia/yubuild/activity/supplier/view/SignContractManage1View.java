/*
 * Callback contract for contract signing management: receives a ContractSignResponse list, a
 * refusal success and a downloaded file's local path, or message, error, network and re-login
 * callbacks.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.netlib.bean.response.construction.ContractSignResponse;
import com.talrenia.yubuild.base.BaseView;

public interface SignContractManage1View extends BaseView {
    void onContractSignSuccess(ContractSignResponse contractSignResponse);//展示合同列表成功
    void onRefuseOwnerContractBackSuccess();//签约失败成功


    void onDownloadFileSuccess(String filePath);//下载文件成功
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录
}

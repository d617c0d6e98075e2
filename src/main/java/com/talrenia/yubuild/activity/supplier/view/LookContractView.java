/*
 * Callbacks for viewing a contract: the attachment URL, a downloaded file's local path and a read
 * notice, plus message, error, network and re-login callbacks.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.yubuild.base.BaseView;

/**
 * 查看合同
 */
public interface LookContractView extends BaseView {
    void onGetEntrustContractSuccess(String url);//获取合同附件成功
    void onDownloadFileSuccess(String filePath);//下载文件成功

    void onReadContractSuccess();//查看合同本身

    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();//token过期、失效，需要重新登录
}

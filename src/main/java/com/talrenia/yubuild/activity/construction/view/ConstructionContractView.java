/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus an entrust
 * contract URL and a downloaded file's path.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.yubuild.base.BaseView;

public interface ConstructionContractView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetEntrustContractSuccess(String url);

    void onDownloadFileSuccess(String path);
}

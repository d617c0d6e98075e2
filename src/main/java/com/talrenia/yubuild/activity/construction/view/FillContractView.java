/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus loaded contract
 * content and the sign contract response returned after an edit.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.construction.ContractContentResponse;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.yubuild.base.BaseView;

public interface FillContractView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetContractContentListSuccess(ContractContentResponse data);

    void onEditContractSuccess(SignContractResponse data);
}

/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus a loaded list of
 * sign contract responses for this fragment.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface SignContractFragmentView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetSignContractListSuccess(List<SignContractResponse> data);
}

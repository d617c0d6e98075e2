/*
 * Extends BaseView with a callback delivering a list of MemberManageResponse entries, plus the
 * onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.engineering.MemberManageResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface MemberManageView extends BaseView {

    void onGetMemberManageListSuccess(List<MemberManageResponse> memberManageResponses);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

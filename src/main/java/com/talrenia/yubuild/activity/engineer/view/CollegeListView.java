/*
 * Callbacks for the college list screen: a successful load delivers the whole list, and failures
 * arrive as a Throwable, a network error, a plain message or a request to log in.
 */
package com.talrenia.yubuild.activity.engineer.view;

import com.talrenia.netlib.bean.response.enterprise.CollegeListResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface CollegeListView extends BaseView {

    /**
     * 获取学院列表成功
     *
     * @param collegeListResponses
     */
    void onGetCollegeListSuccess(List<CollegeListResponse> collegeListResponses);

    /**
     * 错误
     *
     * @param e
     */
    void onError(Throwable e);

    /**
     * 网络错误
     */
    void onNetError();

    void onMsg(String s);

    void needLogin();
}

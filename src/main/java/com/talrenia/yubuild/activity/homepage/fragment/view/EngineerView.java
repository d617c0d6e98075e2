/*
 * Declares the callbacks a home screen implements to receive a workers index response and a list
 * of CollegeListResponse items, plus login, error, message and network-error callbacks.
 */
package com.talrenia.yubuild.activity.homepage.fragment.view;

import com.talrenia.netlib.bean.response.engineering.WorkersIndexResponse;
import com.talrenia.netlib.bean.response.enterprise.CollegeListResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

/**
 * 用人首页
 */
public interface EngineerView extends BaseView {

    void needLogin();

    @Override
    void onError(Throwable e);

    void onGetWorkersIndexSuccess(WorkersIndexResponse response);

    void onGetCollegeListSuccess(List<CollegeListResponse> list);

    @Override
    void onMsg(String msg);

    @Override
    void onNetError();

}

/*
 * Declares the account setting calls: a verification code, feedback, user info, logout, leaving an
 * organization, and profile and phone updates. getCode matches the LoginContract signature, and
 * updatePhone takes the same GetCodeRequest type. Every call except getCode and getUserInfo
 * returns the raw BaseResponse envelope.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.GetCodeRequest;
import com.talrenia.netlib.bean.request.setting.FeedbackRequest;
import com.talrenia.netlib.bean.request.setting.UserUpdateRequest;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.bean.response.basics.LoginResponse;

import io.reactivex.Flowable;

public interface SettingContract {
    /**
     * 获取验证码
     */
    Flowable<BaseResponse<GetCodeResponse>> getCode(GetCodeRequest codeRequest);

    /**
     * 提交意见
     */
    Flowable<BaseResponse> submitFeedback(FeedbackRequest request);

    /**
     * 获取个人数据
     */
    Flowable<BaseResponse<LoginResponse>> getUserInfo();

    /**
     * 退出登录
     */
    Flowable<BaseResponse> logOut(String id);

    /**
     * 退出机构
     */
    Flowable<BaseResponse> exitDept();

    /**
     * 修改个人信息
     */
    Flowable<BaseResponse> updateUserInfo(UserUpdateRequest request);

    /**
     * 修改个人手机号
     */
    Flowable<BaseResponse> updatePhone(GetCodeRequest request);
}

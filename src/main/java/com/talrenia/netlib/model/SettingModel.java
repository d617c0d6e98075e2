/*
 * Carries the settings calls for feedback, verification codes, phone change, reading and updating
 * the profile, logout and leaving a department. Each is forwarded to the API from
 * RetrofitClient.getInstance(). Request beans are either passed whole or reduced to the few fields
 * the endpoint takes, and each Flowable is returned unsubscribed with no state held.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.GetCodeRequest;
import com.talrenia.netlib.bean.request.setting.FeedbackRequest;
import com.talrenia.netlib.bean.request.setting.UserUpdateRequest;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.contract.SettingContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

public class SettingModel implements SettingContract {

    @Override
    public Flowable<BaseResponse> submitFeedback(FeedbackRequest feedbackRequest) {
        return RetrofitClient.getInstance().getApi().submitFeedback(feedbackRequest);
    }

    @Override
    public Flowable<BaseResponse<GetCodeResponse>> getCode(GetCodeRequest getCodeRequest) {
        // Uses only the phone from GetCodeRequest; updatePhone below takes the same bean type and
        // also sends its sms value.
        return RetrofitClient.getInstance().getApi().getCode(getCodeRequest.getPhone());
    }

    @Override
    public Flowable<BaseResponse> updatePhone(GetCodeRequest getCodeRequest) {
        return RetrofitClient.getInstance().getApi().updatePhone(getCodeRequest.getPhone(),getCodeRequest.getSms());
    }

    @Override
    public Flowable<BaseResponse<LoginResponse>> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    @Override
    public Flowable<BaseResponse> updateUserInfo(UserUpdateRequest userUpdateRequest) {
        // Sends name, email and the two notice settings positionally in that order. A null bean
        // throws NullPointerException before any request is built.
        return RetrofitClient.getInstance().getApi().updateUserInfo(
                userUpdateRequest.getName(),
                userUpdateRequest.getEmail(),
                userUpdateRequest.getMessageNotice(),
                userUpdateRequest.getServiceNotice());
    }

    @Override
    public Flowable<BaseResponse> logOut(String type) {
        return RetrofitClient.getInstance().getApi().logOut();
    }

    @Override
    public Flowable<BaseResponse> exitDept() {
        return RetrofitClient.getInstance().getApi().exitDept();
    }
}

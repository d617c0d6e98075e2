/*
 * Handles sign-in: requesting an SMS code, logging in with it, and verifying a login token. The
 * first two use RetrofitClient, and token verification goes through RetrofitClient2.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.GetCodeRequest;
import com.talrenia.netlib.bean.request.basics.LoginRequest;
import com.talrenia.netlib.bean.request.basics.LoginTokenVerify;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.bean.response.basics.LoginTokenVerifyResponse;
import com.talrenia.netlib.contract.LoginContract;
import com.talrenia.netlib.net.RetrofitClient;
import com.talrenia.netlib.net.RetrofitClient2;

import io.reactivex.Flowable;

public class LoginModel implements LoginContract {
    @Override
    public Flowable<BaseResponse<Object>> doLogin(LoginRequest loginRequest) {
        return RetrofitClient.getInstance().getApi().doLogin(loginRequest.getUsername(), loginRequest.getSms(), loginRequest.getRegistrationId());
    }

    @Override
    public Flowable<BaseResponse<GetCodeResponse>> getCode(GetCodeRequest codeRequest) {
        return RetrofitClient.getInstance().getApi().getCode(codeRequest.getPhone());
    }

    @Override
    public Flowable<LoginTokenVerifyResponse> loginTokenVerify(LoginTokenVerify loginTokenVerify) {
        return RetrofitClient2.getInstance().getApi().loginTokenVerify(loginTokenVerify);
    }
}

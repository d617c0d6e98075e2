/*
 * Declares the calls for login, requesting a verification code and verifying a login token.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.GetCodeRequest;
import com.talrenia.netlib.bean.request.basics.LoginRequest;
import com.talrenia.netlib.bean.request.basics.LoginTokenVerify;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.bean.response.basics.LoginTokenVerifyResponse;

import io.reactivex.Flowable;

public interface LoginContract {

    /**
     * Types the login payload as Object, which leaves its shape to the caller.
     */
    Flowable<BaseResponse<Object>> doLogin(LoginRequest request);

    /**
     * Has the same signature as getCode in SettingContract.
     */
    Flowable<BaseResponse<GetCodeResponse>> getCode(GetCodeRequest request);

    /**
     * Unlike the other two calls, the Flowable yields a LoginTokenVerifyResponse directly, without
     * a BaseResponse envelope.
     */
    Flowable<LoginTokenVerifyResponse> loginTokenVerify(LoginTokenVerify tokenVerify);
}

/*
 * Runs three login-related server calls for a LoginView: verifying a login token, requesting a
 * verification code and logging in. Each call goes through the model, is switched between the I/O
 * and main schedulers, and is tied to the view's lifecycle through bindAutoDispose. Response codes
 * decide which view callback fires. hideLoading runs on every success and error path, and a socket
 * timeout is reported through onNetError in all three calls.
 */
package com.talrenia.yubuild.activity.basics.presenter;

import android.text.TextUtils;

import com.bumptech.glide.load.HttpException;
import com.google.gson.Gson;
import com.litesuits.common.assist.Base64;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.GetCodeRequest;
import com.talrenia.netlib.bean.request.basics.LoginRequest;
import com.talrenia.netlib.bean.request.basics.LoginTokenVerify;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.bean.response.basics.LoginTokenVerifyResponse;
import com.talrenia.netlib.contract.LoginContract;
import com.talrenia.netlib.model.LoginModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.basics.view.LoginView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class LoginPresenter extends BasePresenter<LoginView> {

    //model层实例化
    private LoginContract model = new LoginModel();

    /**
     * 极光登录token校验
     * @param loginToken
     */
    public void postLoginTokenVerify(String loginToken) {

        // Wraps the caller's token in the verify request body.
        LoginTokenVerify loginTokenVerify=new LoginTokenVerify();
        loginTokenVerify.setLoginToken(loginToken);

        // Base64-encodes the key:secret pair with flag 0, the default mode, which can insert line
        // breaks, then strips every CR and LF. The result is stored in a shared static on
        // DomainConstants, and it is assigned before the request below is issued.
        DomainConstants.TOKEN_JG = Base64.encodeToString(("YOUR_APP_KEY:YOUR_MASTER_SECRET").getBytes(), 0).replaceAll("\r|\n", "");

        model.loginTokenVerify(loginTokenVerify).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<LoginTokenVerifyResponse>() {
                    @Override
                    public void accept(LoginTokenVerifyResponse loginTokenVerifyResponse) throws Exception {
                        // Any code other than the success string triggers no view callback beyond
                        // hideLoading.
                        if ("8000".equals(loginTokenVerifyResponse.getCode())) {//8000 成功
                            mView.onPostLoginTokenVerifySuccess(loginTokenVerifyResponse);
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        if (e instanceof SocketTimeoutException) {
                            mView.onNetError();
                            return;
                        } else if (e instanceof HttpException) {
                            int code = ((HttpException) e).getStatusCode();
                        } else {
                            mView.onError(e);
                        }
                    }
                });
    }

    /**
     * 获取验证码
     * @param request
     */
    public void getCode(GetCodeRequest request){
        model.getCode(request).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse<GetCodeResponse>>() {
                    @Override
                    public void accept(BaseResponse<GetCodeResponse> baseResponse) throws Exception {
                        // Only these three constants are matched; any other code reaches only
                        // hideLoading.
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {//请求正常
                            mView.onGetCodeSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {//请求错误/数据为空
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {//token过期
                            // The message is shown only when it is non-empty, but needLogin runs
                            // either way.
                            if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                                mView.onMsg(baseResponse.getMessage());
                            }
                            mView.needLogin();//token 过期
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                            return;
                        }
                        else if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).getStatusCode();
                        }
                        else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 登录
     * @param request
     */
    public void doLogin(LoginRequest request) {
        model.doLogin(request).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> o) throws Exception {
                        if (o.getCode() == DomainConstants.HTTP_OK) {//请求正常
                            //进行Json转换为对应的bean
                            Gson gson = new Gson();
                            // data is declared as Object, so Gson has parsed it into generic maps
                            // and lists. Serialising it back to JSON and parsing it again as
                            // LoginResponse turns those map keys into the matching typed fields.
                            LoginResponse loginResponse=gson.fromJson(gson.toJson(o.getData()).toString(), LoginResponse.class);
                            mView.onLoginSuccess(loginResponse);
                        }
                        else if (o.getCode() == DomainConstants.HTTP_SERVER_ERROR) {//请求错误/数据为空
                            // An error code with an empty message is shown as a network error.
                            // Otherwise the whole response goes to onLoginFailed, so the view can
                            // read its message.
                            if(TextUtils.isEmpty(o.getMessage())){
                                mView.onNetError();
                            }else {
                                mView.onLoginFailed(o);
                            }

                        }
                        else if (o.getCode() == DomainConstants.HTTP_NEED_LOGIN) {//token过期
                            mView.needLogin();//token 过期
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // This call has no HttpException branch, so every error that is not a
                        // timeout, HTTP errors included, reaches onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        }
                        else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

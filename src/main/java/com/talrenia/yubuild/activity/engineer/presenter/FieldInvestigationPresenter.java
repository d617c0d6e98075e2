/*
 * Runs three network calls for a scene log screen: submitting a refer by id, adding a material
 * from a request object, and fetching the material list for a scene log. Each method takes a
 * Flowable from the shared model, passes it through RxScheduler.Flo_io_main() and
 * mView.bindAutoDispose(), then maps the response code onto view callbacks. The methods share only
 * the model field and mView, so they can be called in any order. None of them shows a loading
 * indicator itself; each only hides one when its call finishes or fails.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.SceneLogMaterialRequest;
import com.talrenia.netlib.bean.response.engineering.SceneLogMaterialListResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.FieldInvestigationView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class FieldInvestigationPresenter extends BasePresenter<FieldInvestigationView> {

    /**
     * One model instance per presenter, created with it and used by every request method below.
     */
    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * Sends referId to the model; the response body is never read, so HTTP_OK leads to a success
     * callback with no arguments.
     */
    public void submitSceneLogRefer(String referId) {
        model.submitSceneLogRefer(referId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Codes are checked in the order OK, server error, need-login; any other
                        // code matches no branch and gets no callback except hideLoading, so the
                        // view shows no message.
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onSubmitSceneLogReferSuccess();
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs after whichever branch was taken, unmatched codes included, so the
                        // loading state is cleared on every normal reply.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A SocketTimeoutException is reported as a plain network error without
                        // the throwable; every other failure reaches onError with the throwable,
                        // including an exception thrown inside the success consumer, which RxJava
                        // routes here.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Passes the caller's request object to the model unchanged.
     */
    public void addSceneLogMaterial(SceneLogMaterialRequest request) {
        model.addSceneLogMaterial(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // The response data reaches the view only as its toString() form; if
                            // getData() is null, the NullPointerException goes to the error
                            // consumer below, so onError fires instead of the success callback.
                            mView.onAddSceneLogMaterialSuccess(baseResponse.getData().toString());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Fetches materials for sceneLogId and hands the typed response body to the view unchanged.
     */
    public void getSceneLogMaterialList(String sceneLogId) {
        model.getSceneLogMaterialList(sceneLogId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SceneLogMaterialListResponse>>() {
                    @Override
                    public void accept(BaseResponse<SceneLogMaterialListResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSceneLogMaterialListSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

}

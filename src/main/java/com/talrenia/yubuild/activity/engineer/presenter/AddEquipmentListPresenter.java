/*
 * Backs the equipment and material screen: one call records materials against a site log, and the
 * other fetches a page of selectable materials. Both pass the engineer model's request through the
 * scheduler transformer and tie the subscription to the view's lifecycle. The response code is
 * then turned into success, a server message or a re-login on the view. Failures split timeouts
 * from other errors.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.MaterialListRequest;
import com.talrenia.netlib.bean.request.engineering.SceneLogMaterialRequest;
import com.talrenia.netlib.bean.response.engineering.SelectMaterialResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.AddEquipmentListView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class AddEquipmentListPresenter extends BasePresenter<AddEquipmentListView>{

    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * hideLoading runs after the code check here, so loading is cleared for every code, including
     * any code the branch does not handle.
     */
    public void addSceneLogMaterial(SceneLogMaterialRequest sceneLogMaterialRequest) {
        model.addSceneLogMaterial(sceneLogMaterialRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode()==DomainConstants.HTTP_OK) {
                            // The view receives the data in its toString() form, not as a typed
                            // object. If data is null on success, RxJava passes the
                            // NullPointerException to the error consumer below, which hides
                            // loading and calls onError.
                            mView.onAddSceneLogMaterialSuccess(response.getData().toString());
                        } else if (response.getCode()==DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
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
     * page and size go to the model unchanged; paging bounds, such as whether the first page is 0
     * or 1, are set by the model and server. Here loading is hidden first, before the view reacts
     * to the result.
     */
    public void getMaterialList(MaterialListRequest materialListRequest,int page, int size) {
        model.getMaterialList(materialListRequest,page,size)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SelectMaterialResponse>>() {
                    @Override
                    public void accept(BaseResponse<SelectMaterialResponse> response) throws Exception {
                        mView.hideLoading();
                        if (response.getCode()==DomainConstants.HTTP_OK) {
                            mView.onGetMaterialListSuccess(response.getData());
                        } else if (response.getCode()==DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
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

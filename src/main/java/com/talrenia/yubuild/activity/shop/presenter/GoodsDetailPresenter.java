/*
 * Requests the detail of one scene's goods through a ShopModel and sends the reply to a
 * GoodsDetailView. The model stream is composed with RxScheduler.Flo_io_main and tied to the
 * view's bindAutoDispose before subscribing. The response code then picks a single view callback.
 * The reply path and the failure path both hide the loading indicator.
 */
package com.talrenia.yubuild.activity.shop.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.shop.SceneGoodsDetailResponse;
import com.talrenia.netlib.contract.ShopContract;
import com.talrenia.netlib.model.ShopModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.shop.view.GoodsDetailView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    private ShopContract model = new ShopModel();

    public GoodsDetailPresenter() {
    }

    /**
     * mView must already be set, since it is dereferenced while the chain is built; id goes to the
     * model unchanged.
     */
    public void getSceneGoodsDetail(String id) {
        model.getSceneGoodsDetail(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SceneGoodsDetailResponse>>() {
                    @Override
                    public void accept(BaseResponse<SceneGoodsDetailResponse> response) throws Exception {
                        // Only three codes get a callback; a reply with any other code reaches
                        // only hideLoading below.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSceneGoodsDetailSuccess(response.getData());
                        }else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(response.getMessage());
                        }else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A timeout gets the generic network-error callback; every other failure
                        // hands the throwable itself to the view.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Loads the goods list for one scene name through a ShopModel and reports it to a GoodsListView.
 * The stream is composed with RxScheduler.Flo_io_main and bound to the view with bindAutoDispose.
 * A reply is dispatched by its code to success, message or login callbacks. The reply path and the
 * error path both end the loading indicator.
 */
package com.talrenia.yubuild.activity.shop.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.shop.GoodsResponse;
import com.talrenia.netlib.contract.ShopContract;
import com.talrenia.netlib.model.ShopModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.shop.view.GoodsListView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class GoodsListPresenter extends BasePresenter<GoodsListView> {

    private ShopContract model = new ShopModel();

    public GoodsListPresenter() {
    }

    /**
     * mView is used while the chain is built, so it must be non-null when this is called;
     * sceneName is forwarded as is.
     */
    public void getSceneGoodsList(String sceneName) {
        model.getSceneGoodsList(sceneName)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<GoodsResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<GoodsResponse>> response) throws Exception {
                        // A code other than OK, server error or need-login triggers no view
                        // callback beyond hideLoading.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSceneGoodsListSuccess(response.getData());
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
                        // The indicator is hidden first, so it closes even when the error callback
                        // that follows shows a toast or navigates.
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

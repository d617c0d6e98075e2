/*
 * Fetches the brands for one material class and hands them to the brand list view. The model's
 * request is composed with the scheduler transformer and bound to the view's lifecycle, and the
 * response code then picks success, a server message or re-login. A SocketTimeoutException goes to
 * onNetError and any other failure goes to onError.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.BrandListView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class BrandListPresenter extends BasePresenter<BrandListView> {

    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * classid is forwarded as given. Loading is hidden before the code check, and a code outside
     * the three handled ones leaves the view with no result and no message.
     */
    public void getBrandMaterialList(String classid) {
        model.getBrandMaterialList(classid)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<BrandsListResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<BrandsListResponse>> response) throws Exception {
                        mView.hideLoading();
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetBrandMaterialListSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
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

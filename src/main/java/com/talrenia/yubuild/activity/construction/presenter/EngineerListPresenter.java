/*
 * Fetches the list of scene works, with no parameters, as EngineerResponse items for an
 * EngineerListView. getSceneWorksList sends the request through the model and applies
 * RxScheduler's Flo_io_main transformer. It then binds the subscription to the view's auto-dispose
 * scope, so the view must be attached when the method is called. Each callback clears the loading
 * state before choosing one view method by response code or error type.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.EngineerListView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class EngineerListPresenter extends BasePresenter<EngineerListView> {
    private ConstructionContract model = new ConstructionModel();

    public EngineerListPresenter() {

    }

    public void getSceneWorksList() {
        model.getSceneWorksList().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<EngineerResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<EngineerResponse>> listBaseResponse) throws Exception {
                        mView.hideLoading();
                        // getData() is passed on unchanged; this presenter does not check the list
                        // for null or emptiness. Codes outside the three handled ones show nothing
                        // beyond clearing loading.
                        if (listBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSceneWorksListSuccess(listBaseResponse.getData());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only SocketTimeoutException maps to onNetError; every other failure
                        // reaches onError as thrown.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Loads equipment detail filtered by a scene log id and a keyword, and reports to an
 * EquipmentMobilizationView, the same view type that EquipmentMobilizationPresenter drives.
 * getEquipmentDetail calls the model's two-argument overload, applies Flo_io_main and binds to the
 * view's auto-dispose scope. Both callbacks clear loading before dispatching.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.GetTechnologiesResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.EquipmentMobilizationView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class EquipmentMobilizationSearchPresenter extends BasePresenter<EquipmentMobilizationView> {
    private ConstructionContract model = new ConstructionModel();

    public EquipmentMobilizationSearchPresenter() {
    }

    public void getEquipmentDetail(String sceneLogId, String keyword) {
        model.getEquipmentDetail(sceneLogId, keyword)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<GetTechnologiesResponse>>() {
                    @Override
                    public void accept(BaseResponse<GetTechnologiesResponse> responseBaseResponse) throws Exception {
                        mView.hideLoading();
                        // HTTP_OK passes getData() through unchecked; HTTP_SERVER_ERROR shows the
                        // server message; HTTP_NEED_LOGIN asks the view to log in. Any other code
                        // shows nothing.
                        if (responseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetEquipmentDetailSuccess(responseBaseResponse.getData());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(responseBaseResponse.getMessage());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only a SocketTimeoutException is reported as a network error; other
                        // failures reach onError unchanged.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

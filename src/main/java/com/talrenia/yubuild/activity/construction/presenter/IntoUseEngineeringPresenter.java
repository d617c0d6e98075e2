/*
 * Fetches construction work items by scene type code and work name for an IntoUseEngineeringView,
 * following the same request and dispatch steps as ConstructionWorkSearchPresenter.
 * getConstructionWorkList applies Flo_io_main to the model's stream and binds it to the view's
 * auto-dispose scope, so mView must be set when it is called. Each callback clears loading first,
 * then calls one view method by response code or error type.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.IntoUseEngineeringView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class IntoUseEngineeringPresenter extends BasePresenter<IntoUseEngineeringView> {
    private ConstructionContract model = new ConstructionModel();

    public IntoUseEngineeringPresenter() {
    }

    public void getConstructionWorkList(String sceneTypeCode, String workName) {
        model.getConstructionWorkList(sceneTypeCode, workName).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<ConstructionWorkResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<ConstructionWorkResponse>> listBaseResponse) throws Exception {
                        mView.hideLoading();
                        // The list from getData() is passed on without a null or empty check. A
                        // code other than HTTP_OK, HTTP_SERVER_ERROR or HTTP_NEED_LOGIN leaves the
                        // view with only its loading cleared.
                        if (listBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetConstructionWorkListSuccess(listBaseResponse.getData());
                        } else if(listBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only a SocketTimeoutException is treated as a network error; everything
                        // else, including an exception from the success consumer, reaches onError
                        // unchanged.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

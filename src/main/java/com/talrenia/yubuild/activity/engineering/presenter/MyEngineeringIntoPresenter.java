/*
 * Loads a single engineering's details for the MyEngineeringIntoView, using a
 * MyEngineeringListModel. It has the same view callback name as the detail method in
 * EngineeringInfoPresenter, but the request goes through the list model's own
 * getEngineeringDetail. The flow is the same as elsewhere: subscribe with the shared transformer,
 * bind to the view, act on the reply code, and split failures into timeouts and other errors.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.contract.engineering.MyEngineeringListContract;
import com.talrenia.netlib.model.engineering.MyEngineeringListModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.MyEngineeringIntoView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class MyEngineeringIntoPresenter extends BasePresenter<MyEngineeringIntoView> {

    /**
     * The same model type as MyEngineeringListPresenter, with a separate instance for each
     * presenter.
     */
    private MyEngineeringListContract model = new MyEngineeringListModel();

    //获取工程详情
    public void getEngineeringDetail(String id){
        // The id is forwarded unchanged. mView must be attached, because bindAutoDispose is called
        // on it while the chain is built.
        model.getEngineeringDetail(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse<EngineeringInfoResponse>>() {
                    @Override
                    public void accept(BaseResponse<EngineeringInfoResponse> responseBaseResponse) throws Exception {
                        if (responseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // The detail object is handed over as returned, with no conversion.
                            mView.onGetEngineeringDetailSuccess(responseBaseResponse.getData());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(responseBaseResponse.getMessage());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                             mView.needLogin();
                        }
                        // Placed after the code checks, so the view sees its data, message or
                        // login prompt before loading is hidden.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A SocketTimeoutException becomes onNetError. Every other failure,
                        // including an exception from the success consumer, is passed to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

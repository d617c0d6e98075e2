/*
 * Loads the detail of a completed construction item. completeDetail passes the three identifiers
 * unchanged to ConstructionModel. On an OK code it hands the response data to
 * onGetCompleteDetailSuccess; otherwise it shows the server message or asks for login. A timeout
 * becomes onNetError and any other error goes to onError.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.CompleteDetailResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.ConstructionCompleteDetailView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

/**
 * 施工完成详情
 */
public class ConstructionCompleteDetailPresenter extends BasePresenter<ConstructionCompleteDetailView> {
    private ConstructionContract model = new ConstructionModel();

    /**
     * 施工完成详情
     *
     * @param entrustid
     * @param isblank
     * @param workid
     */
    public void completeDetail(String entrustid, String isblank, String workid) {
        // entrustid, isblank and workid go to the model in this order, which must match the
        // model's parameters since all three are strings and a swap would not be caught.
        model.completeDetail(entrustid, isblank, workid)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<CompleteDetailResponse>>() {
                    @Override
                    public void accept(BaseResponse<CompleteDetailResponse> response) throws Exception {
                        // Hiding the loader first means codes outside the three handled ones end
                        // with no further callback.
                        mView.hideLoading();
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetCompleteDetailSuccess(response.getData());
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
                        // Timeouts are told apart from other failures; for example, a parse error
                        // goes to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

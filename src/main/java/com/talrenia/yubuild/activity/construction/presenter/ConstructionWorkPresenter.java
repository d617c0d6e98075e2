/*
 * Fetches the construction work list for a list screen. getConstructionWorkList sends the city id
 * and number to ConstructionModel and, on an OK code, hands the returned list of
 * ConstructionWorkResponse to the view. A server-error code shows the message and the login code
 * asks for sign-in. Errors are split into timeouts and everything else.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.ConstructionWorkView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

/**
 * 施工presenter
 */
public class ConstructionWorkPresenter extends BasePresenter<ConstructionWorkView> {
    private ConstructionContract model = new ConstructionModel();

    /**
     * 获取施工列表
     */
    public void getConstructionWorkList(String cityid, String number) {
        // cityid and number are both strings and go to the model in that order unchanged.
        model.getConstructionWorkList(cityid, number)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<ConstructionWorkResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<ConstructionWorkResponse>> response) throws Exception {
                        // Hidden up front so any reply code clears the indicator, even one that
                        // matches no branch.
                        mView.hideLoading();
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetConstructionWorkListSuccess(response.getData());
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
                        // Only a socket timeout maps to onNetError; every other throwable reaches
                        // onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

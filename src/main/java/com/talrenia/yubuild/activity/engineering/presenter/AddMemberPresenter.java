/*
 * Fetches the QR code data used for adding members through the member management model and hands
 * it to the view. The request runs on an IO thread, delivers on the main thread, and is bound to
 * the view lifecycle. Response codes map to success, message or login prompt, and hideLoading runs
 * after every response and error.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.QRcodeResponse;
import com.talrenia.netlib.contract.engineering.MemberManageContract;
import com.talrenia.netlib.model.engineering.MemberManageModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.AddMemberView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class AddMemberPresenter extends BasePresenter<AddMemberView> {

    /**
     * Built once in the constructor; only getQRcode uses it here.
     */
    private MemberManageContract model;

    public AddMemberPresenter() {
        this.model = new MemberManageModel();
    }

    /**
     * 获取二维码url
     */
    public void getQRcode() {
        model.getQRcode()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<QRcodeResponse>>() {
                    @Override
                    public void accept(BaseResponse<QRcodeResponse> baseResponse) throws Exception {
                        // Only an OK code delivers data; a code matching none of the three
                        // constants just hides the loading indicator.
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetQRcodeSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden before branching, so neither error path leaves it
                        // showing.
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            // A timeout is reported as a network error; any other throwable is
                            // passed as is to onError.
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

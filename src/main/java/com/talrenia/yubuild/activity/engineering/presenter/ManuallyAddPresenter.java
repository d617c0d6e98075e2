/*
 * Sends an add-member request through a MemberManageModel and reports the outcome to the
 * ManuallyAddView. The subscription uses the shared scheduler transformer and is bound to the
 * view. The reply code then selects success, a server message or re-login. Transport errors are
 * split into timeouts and everything else.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.AddOrEditMemberRequest;
import com.talrenia.netlib.contract.engineering.MemberManageContract;
import com.talrenia.netlib.model.engineering.MemberManageModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.ManuallyAddView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ManuallyAddPresenter extends BasePresenter<ManuallyAddView> {

    /**
     * This presenter's own MemberManageModel. The edit and list presenters each create a separate
     * instance of the same model type.
     */
    private MemberManageContract model = new MemberManageModel();

    //添加成员
    public void addMember(AddOrEditMemberRequest request){
        // mView must already be attached, because bindAutoDispose is called on it while the chain
        // is built. The request object goes to the model unchanged.
        model.addMember(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse responseBaseResponse) throws Exception {
                        // Success carries no payload. A code other than the three checked ones
                        // leads only to hideLoading, with no message to the user.
                        if (responseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onAddMemberSuccess();
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(responseBaseResponse.getMessage());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden before the error is reported. A SocketTimeoutException
                        // maps to onNetError and any other Throwable to onError.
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

/*
 * Sends an edit-member request through a MemberManageModel and reports the result to the
 * ManuallyEditView. It mirrors the add-member presenter: the same request type and model type, and
 * only the model call and the success callback differ. The reply code selects success, a server
 * message or re-login, and transport failures are split into timeouts and other errors.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.AddOrEditMemberRequest;
import com.talrenia.netlib.contract.engineering.MemberManageContract;
import com.talrenia.netlib.model.engineering.MemberManageModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.ManuallyEditView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ManuallyEditPresenter extends BasePresenter<ManuallyEditView> {

    /**
     * A separate MemberManageModel instance, created with this presenter and used only by
     * editMember.
     */
    private MemberManageContract model = new MemberManageModel();

    //编辑成员
    public void editMember(AddOrEditMemberRequest request){
        // The request goes to the model as given. The chain dereferences mView immediately, so the
        // view must be attached first.
        model.editMember(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Only HTTP_OK, HTTP_SERVER_ERROR and HTTP_NEED_LOGIN are acted on. For
                        // any other code the view is told nothing beyond hideLoading.
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onEditMemberSuccess();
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
                        // Failures hide loading first. Timeouts are then reported as network
                        // errors and all other throwables go to onError.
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

/*
 * Loads one page of members through a MemberManageModel and hands the user list to the
 * MemberManageView. The page number and size are passed straight to the model. The caller keeps
 * the paging state, since the presenter stores nothing between calls. Response codes and transport
 * failures are handled the same way as in the other presenters.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.UserList;
import com.talrenia.netlib.contract.engineering.MemberManageContract;
import com.talrenia.netlib.model.engineering.MemberManageModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.MemberManageView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class MemberManagePresenter extends BasePresenter<MemberManageView> {

    /**
     * Created with the presenter and used for every page request; it holds no page counters
     * itself.
     */
    private MemberManageContract model = new MemberManageModel();

    //获取成员管理列表
    public void getMemberManageList(int pageNum, int pageSize){
        // pageNum and pageSize go to the model with no range check, so any value the caller
        // supplies is sent as is.
        model.getMemberManageList(pageNum, pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse<UserList>>() {
                    @Override
                    public void accept(BaseResponse<UserList> responseBaseResponse) throws Exception {
                        if (responseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // The response data is a UserList wrapper, so the list is taken out of
                            // it before it reaches the view. For example, a page of three users
                            // arrives as a three-element list.
                            mView.onGetMemberManageListSuccess(responseBaseResponse.getData().getUserList());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(responseBaseResponse.getMessage());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs for every reply code, so the loading indicator closes even when no
                        // branch matched.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Timeouts get a dedicated network-error callback; every other throwable
                        // is passed to onError unchanged.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

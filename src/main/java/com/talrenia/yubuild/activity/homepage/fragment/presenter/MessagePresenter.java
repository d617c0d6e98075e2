/*
 * Fetches the home-page message list through a MessageContract model and reports it to an attached
 * MessageView. getHomeMessageList applies RxScheduler.Flo_io_main() and the view's
 * bindAutoDispose() converter. It then routes the response by code to onGetHomeMessageListSuccess,
 * onMsg or needLogin. Failures go to onNetError for socket timeouts or to onError otherwise.
 */
package com.talrenia.yubuild.activity.homepage.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.message.MessagesListResponse;
import com.talrenia.netlib.contract.MessageContract;
import com.talrenia.netlib.model.MessageModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.homepage.fragment.view.MessageView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class MessagePresenter extends BasePresenter<MessageView> {


    /**
     * Created per presenter, so each instance sends its requests through its own MessageModel.
     */
    private MessageContract model = new MessageModel();

    /**
     * 描述：获取首页消息列表
     */
    public void getHomeMessageList() {
        // Takes no parameters; each call issues a fresh request and delivers its own result.
        model.getHomeMessageList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<MessagesListResponse>>() {
                    @Override
                    public void accept(BaseResponse<MessagesListResponse> messagesListResponseBaseResponse) throws Exception {
                        // Only OK, server error and need-login are acted on. Other codes fall
                        // through to the loading close with no message shown.
                        if (messagesListResponseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetHomeMessageListSuccess(messagesListResponseBaseResponse.getData());
                        } else if (messagesListResponseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(messagesListResponseBaseResponse.getMessage());
                        } else if (messagesListResponseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden before the failure is classified, so both error
                        // branches close it.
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

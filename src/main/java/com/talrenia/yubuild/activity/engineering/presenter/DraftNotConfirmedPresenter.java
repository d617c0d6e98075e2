/*
 * Loads the first draft of an engineering project and confirms a draft, both through one
 * MyEngineeringListContract model, and reports to DraftNotConfirmedView. Each call subscribes with
 * the RxScheduler transformer and the view's AutoDispose converter and maps the OK, server-error
 * and need-login codes to view callbacks. It hides loading after the dispatch. Transport errors
 * are split into timeouts and other failures.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.contract.engineering.MyEngineeringListContract;
import com.talrenia.netlib.model.engineering.MyEngineeringListModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.DraftNotConfirmedView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class DraftNotConfirmedPresenter extends BasePresenter<DraftNotConfirmedView> {
    /**
     * Created with the presenter and shared by both requests.
     */
    private MyEngineeringListContract model = new MyEngineeringListModel();


    /**
     * Requires a non-null mView. On OK the draft data reaches the view in its toString form; a
     * null payload would throw inside the consumer and be routed to the error consumer.
     */
    public void getFirstDraft(String engineeringId) {
        model.getFirstDraft(engineeringId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse data) throws Exception {

                        if (data.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetFirstDraftSuccess(data.getData().toString());

                        } else if (data.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(data.getMessage());
                        } else if (data.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }

                        // Placed after the branches so it runs for every code, including codes
                        // none of the branches match.
                        mView.hideLoading();

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * The draft is identified only by draftId, and success carries no data, so the view gets a
     * bare onConfirmDraftSuccess.
     */
    public void confirmDraft(String draftId) {
        model.confirmDraft(draftId )
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse data) throws Exception {

                        if (data.getCode() == DomainConstants.HTTP_OK) {
                            mView.onConfirmDraftSuccess();

                        } else if (data.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(data.getMessage());
                        } else if (data.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }

                        mView.hideLoading();

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Timeouts become onNetError; any other throwable, including an exception
                        // thrown in the success consumer, goes to onError.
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

/*
 * Assigns on-site workers and lists them for EngineerListAssignView, both through a
 * MemberManageContract model. Unlike the other presenters in this package, each success consumer
 * hides the loading indicator before it branches on the response code, so the view's result
 * callbacks run with loading already hidden. Codes other than OK, server error and need-login
 * produce no further callback. Transport errors are split into socket timeouts and everything
 * else.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.AddSceneSceneWorkRequest;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.contract.engineering.MemberManageContract;
import com.talrenia.netlib.model.engineering.MemberManageModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.EngineerListAssignView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class EngineerListAssignPresenter extends BasePresenter<EngineerListAssignView> {

    /**
     * Created with the presenter and reused by both requests.
     */
    private MemberManageContract model = new MemberManageModel();

    /**
     * Sends the assignment request; on OK the view is told only that it succeeded, and no response
     * data is passed on.
     */
    public void addSceneSceneWork(AddSceneSceneWorkRequest addSceneSceneWorkRequest) {
        model.addSceneSceneWork(addSceneSceneWorkRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse data) throws Exception {

                        // Runs before the dispatch, so loading is hidden even if a view callback
                        // below throws.
                        mView.hideLoading();
                        if (data.getCode() == DomainConstants.HTTP_OK) {
                            mView.onAddSceneSceneWorkSuccess();
                        } else if (data.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(data.getMessage());
                        } else if (data.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // SocketTimeoutException is singled out as a network error; all other
                        // failures go to onError unchanged.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Takes no arguments and passes the list from getData() to onGetSceneWorksListSuccess without
     * filtering or copying it.
     */
    public void getSceneWorksList() {
        model.getSceneWorksList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<EngineerResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<EngineerResponse>> data) throws Exception {

                        mView.hideLoading();
                        if (data.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSceneWorksListSuccess(data.getData());
                        } else if (data.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(data.getMessage());
                        } else if (data.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception thrown inside the success consumer also ends up here, so
                        // hideLoading may run a second time.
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

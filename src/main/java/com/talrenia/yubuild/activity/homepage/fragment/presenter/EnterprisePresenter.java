/*
 * Loads enterprise home-page data through an EnterpriseContract model and passes it to an attached
 * EnterpriseView. The two getIndexData overloads hit different model calls and report through
 * different success callbacks, even though both yield an EnterpriseResponse. The no-argument form
 * sends a freshly built EnterpriseRequest to getIndex and calls onGetIndexDataSuccess. The
 * ProjectRequest form calls getIndexData and reports through onGetIndexData2Success. Both
 * subscribe via RxScheduler.Flo_io_main() and the view's bindAutoDispose() converter, and both
 * share the same code and error handling.
 */
package com.talrenia.yubuild.activity.homepage.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.ProjectRequest;
import com.talrenia.netlib.bean.homepage.EnterpriseRequest;
import com.talrenia.netlib.bean.homepage.EnterpriseResponse;
import com.talrenia.netlib.contract.EnterpriseContract;
import com.talrenia.netlib.model.EnterpriseModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.homepage.fragment.view.EnterpriseView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class EnterprisePresenter extends BasePresenter<EnterpriseView> {

    /**
     * A single EnterpriseModel per presenter, used by both overloads.
     */
    private EnterpriseContract model = new EnterpriseModel();

    /**
     * 获取首页数据
     */
    public void getIndexData() {

        // A new request is built with its default constructor on every call, and no fields are set
        // here.
        EnterpriseRequest request = new EnterpriseRequest();
        model.getIndex(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<EnterpriseResponse>>() {
                    @Override
                    public void accept(BaseResponse<EnterpriseResponse> initResponse) throws Exception {
                        if (initResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetIndexDataSuccess(initResponse.getData());
                        } else if (initResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(initResponse.getMessage());
                        } else if (initResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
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
     * 获取首页数据
     *
     */
    public void getIndexData(ProjectRequest request) {

        // The caller's ProjectRequest is passed on unchanged. The overload is chosen by its
        // argument, so getIndexData() and getIndexData(request) reach different model methods.
        model.getIndexData(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<EnterpriseResponse>>() {
                    @Override
                    public void accept(BaseResponse<EnterpriseResponse> initResponse) throws Exception {
                        if (initResponse.getCode() == DomainConstants.HTTP_OK) {
                            // Reports through a separate success callback from the no-argument
                            // load, so the view receives the two results on different methods.
                            mView.onGetIndexData2Success(initResponse.getData());
                        } else if (initResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(initResponse.getMessage());
                        } else if (initResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Hidden after the dispatch for any code, including codes that no branch
                        // above matches.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A socket timeout becomes onNetError; all other failures go to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

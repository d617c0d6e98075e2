/*
 * Fetches the engineer home-page data and the college list through a HomePageEngineerContract
 * model and reports them to an attached EngineerView. Both methods chain the model call through
 * RxScheduler.Flo_io_main() and the view's bindAutoDispose() converter. Each response is split by
 * code into a success callback, onMsg or needLogin. Failures are split into onNetError for socket
 * timeouts and onError otherwise. The two requests are independent and need no particular order,
 * but mView is used at call time, so a view must be attached first.
 */
package com.talrenia.yubuild.activity.homepage.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.WorkersIndexResponse;
import com.talrenia.netlib.bean.response.enterprise.CollegeListResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.homepage.fragment.view.EngineerView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class EngineerPresenter extends BasePresenter<EngineerView> {

    /**
     * Each presenter owns one HomePageEngineerModel, shared by getCollegeList and getWorkersIndex.
     */
    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * 获取学院列表数据
     *
     */
    public void getCollegeList() {

        // Same model call as CollegeListPresenter.getCollegeList, but the results go to
        // onGetCollegeListSuccess on an EngineerView.
        model.getCollegeList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<CollegeListResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<CollegeListResponse>> listBaseResponse) throws Exception {
                        // Any code other than the three checked here gets no callback, only the
                        // loading close below.
                        if (listBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetCollegeListSuccess(listBaseResponse.getData());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Reached after the dispatch for any response code, matched or not, so
                        // loading ends on every delivered response.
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
     * 描述：获取工程师首页数据
     */
    public void getWorkersIndex() {
        model.getWorkersIndex()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<WorkersIndexResponse>>() {
                    @Override
                    public void accept(BaseResponse<WorkersIndexResponse> initResponse) throws Exception {
                        // On OK the response data is handed over unchecked; on server error the
                        // server's message text is shown through onMsg.
                        if (initResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetWorkersIndexSuccess(initResponse.getData());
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
                        // Loading is hidden before the error is classified, so both error branches
                        // close it.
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

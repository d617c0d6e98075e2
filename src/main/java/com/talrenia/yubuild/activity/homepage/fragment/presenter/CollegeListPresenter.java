/*
 * Fetches the college list through a HomePageEngineerContract model and reports the outcome to an
 * attached CollegeListView. getCollegeList applies RxScheduler.Flo_io_main() and the view's
 * bindAutoDispose() converter before subscribing. It then routes each response by its code to a
 * success, message or login callback, and routes failures to onNetError or onError. mView is read
 * at call time, so a view must already be attached to this presenter.
 */
package com.talrenia.yubuild.activity.homepage.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.enterprise.CollegeListResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.CollegeListView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class CollegeListPresenter extends BasePresenter<CollegeListView> {

    /**
     * Created per presenter instance, so every CollegeListPresenter sends its requests through its
     * own HomePageEngineerModel.
     */
    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * 获取学院列表数据
     *
     */
    public void getCollegeList() {

        model.getCollegeList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<CollegeListResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<CollegeListResponse>> listBaseResponse) throws Exception {
                        // Only the OK, server-error and need-login codes produce a view callback.
                        // Any other code is dropped silently, and the only visible effect is the
                        // loading close below.
                        if (listBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetCollegeListSuccess(listBaseResponse.getData());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs after the code dispatch for any code, so loading ends whether or
                        // not a callback fired.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A SocketTimeoutException goes to onNetError; every other throwable is
                        // handed to onError unchanged.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Requests the app version data and the workers index from a HomePageEngineerModel and passes each
 * result to the attached MineEngineerView. Both methods use the same pipeline: the model's stream
 * gets the RxScheduler transformer and the view's bindAutoDispose converter, and then two
 * consumers handle the outcome. The success consumer branches on the response code and then hides
 * the loading indicator. The error consumer hides the indicator first and then reports the
 * failure. mView is read inside the callbacks, so a view must still be attached when a result
 * arrives.
 */
package com.talrenia.yubuild.activity.homepage.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.WorkersIndexResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.homepage.fragment.view.MineEngineerView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class MineEngineerPresenter extends BasePresenter<MineEngineerView> {
    /**
     * The model is created once per presenter and used by both methods. Each call starts a new,
     * independent request, and nothing here merges it with an earlier call or cancels one.
     */
    private HomePageEngineerContract model = new HomePageEngineerModel();

    public void getAppVersion() {
        model.getAppVersion()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<GetAppVersionResponse>>() {
                    @Override
                    public void accept(BaseResponse<GetAppVersionResponse> response) throws Exception {
                        // Only three codes are handled. Any other code reaches no view callback
                        // except hideLoading, so the view must not wait for a success call.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetAppVersionSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // This runs after every branch, including the unhandled-code case, so the
                        // indicator is cleared once per response.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable e) throws Exception {
                        mView.hideLoading();
                        // Only a socket timeout is treated as a network error. Every other
                        // throwable, including other IO failures, goes to onError unchanged.
                        if (e instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            //其它错误
                            mView.onError(e);
                        }
                    }
                });
    }

    public void getWorkersIndex() {
        model.getWorkersIndex()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<WorkersIndexResponse>>() {
                    @Override
                    public void accept(BaseResponse<WorkersIndexResponse> response) throws Exception {
                        // Routing matches getAppVersion. For example, with HTTP_NEED_LOGIN the
                        // view gets needLogin and then hideLoading, and no data is delivered.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetWorkersIndexSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable e) throws Exception {
                        mView.hideLoading();
                        if (e instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            //其它错误
                            mView.onError(e);
                        }
                    }
                });
    }
}

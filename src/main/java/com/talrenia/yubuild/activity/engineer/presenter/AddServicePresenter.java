/*
 * Backs the add-service screen: it posts a site log entry tied to a work item and fetches a site's
 * works so the user can choose one. Both requests follow the same pattern: model call, scheduler
 * transformer, lifecycle-bound subscription, then a response-code switch on the view.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.SceneLogByWorkAddRequest;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.AddServiceView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class AddServicePresenter extends BasePresenter<AddServiceView>{

    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * Loading is hidden before any branch, so the view's success or message callback runs with the
     * spinner already gone.
     */
    public void addSceneLogByWork(SceneLogByWorkAddRequest sceneLogByWorkAddRequest) {
        model.addSceneLogByWork(sceneLogByWorkAddRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        mView.hideLoading();
                        if (response.getCode()==DomainConstants.HTTP_OK) {
                            // Data is handed over as its toString(). A null data on success throws
                            // inside this consumer, and RxJava routes that to the error consumer,
                            // which calls onError.
                            mView.onAddSceneLogByWorkSuccess(response.getData().toString());
                        } else if (response.getCode()==DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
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
     * siteId goes to the model as given, and the list of EngineerResponse is passed to the view
     * unchanged, with no filtering or null check here.
     */
    public void getSceneWorksList(String siteId) {
        model.getSceneWorksList(siteId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<EngineerResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<EngineerResponse>> response) throws Exception {
                        mView.hideLoading();
                        if (response.getCode()==DomainConstants.HTTP_OK) {
                            mView.onGetSceneWorksListSuccess(response.getData());
                        } else if (response.getCode()==DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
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
}

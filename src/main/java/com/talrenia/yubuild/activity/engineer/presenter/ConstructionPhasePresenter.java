/*
 * Drives the construction-phase screen: it lists a site's progress phases, loads the site's status
 * nodes, adds a phase and records on-site acceptance. Adding a phase and acceptance both feed
 * their request into one shared handler, so the view gets the same success callback for either and
 * must track which action it started. The list and status calls have their own matching handlers.
 * Every handler hides loading after the code check and splits timeouts from other errors.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.SceneProgressAddRequest;
import com.talrenia.netlib.bean.response.engineering.SelectSceneProgressListResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.ConstructionPhaseView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class ConstructionPhasePresenter extends BasePresenter<ConstructionPhaseView>{

    /**
     * Used by every call except checkAcceptance, which uses a separate model.
     */
    private HomePageEngineerContract model = new HomePageEngineerModel();

    public void addSceneProgressPhase(SceneProgressAddRequest sceneProgressAddRequest) {
        reportPhase(model.addSceneProgressPhase(sceneProgressAddRequest));
    }

    /** The customer's acceptance of the finished building, given on site; reported as a phase. */
    public void checkAcceptance(String sceneLogId, String sceneProgressId) {
        // A new ServiceRecordModel is made on each call rather than kept in a field; the response
        // is then handled exactly like an added phase.
        reportPhase(new ServiceRecordModel().checkAcceptance(sceneLogId, sceneProgressId));
    }

    /**
     * Takes any request that yields a plain BaseResponse and subscribes to it. The subscription is
     * bound to the view's lifecycle, so mView must be attached before either caller runs.
     */
    private void reportPhase(Flowable<BaseResponse> call) {
        call
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode()==DomainConstants.HTTP_OK) {
                            // No response data is passed on, so any refresh of the phase list has
                            // to be requested separately, for example with
                            // getSelectSceneProgressList.
                            mView.onAddSceneProgressPhaseSuccess();
                        } else if (response.getCode()==DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Placed after the branch so that loading clears for every code, including
                        // unhandled ones.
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
     * Here loading is hidden only after the view has handled the result, the reverse of the order
     * used in the list calls of the other presenters.
     */
    public void getSelectSceneProgressList(String siteId) {
        model.getSelectSceneProgressList(siteId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SelectSceneProgressListResponse>>() {
                    @Override
                    public void accept(BaseResponse<SelectSceneProgressListResponse> response) throws Exception {
                        if (response.getCode()==DomainConstants.HTTP_OK) {
                            mView.onGetSelectSceneProgressListSuccess(response.getData());
                        } else if (response.getCode()==DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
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
     * Takes the same site id as the progress list. The two calls are independent and may finish in
     * either order, so the view must not assume that one result arrives first.
     */
    public void getStatusNode(String siteId) {
        model.getStatusNode(siteId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<StatusNodeResponse>>() {
                    @Override
                    public void accept(BaseResponse<StatusNodeResponse> response) throws Exception {
                        if (response.getCode()==DomainConstants.HTTP_OK) {
                            mView.onGetStatusNodeSuccess(response.getData());
                        } else if (response.getCode()==DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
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
}

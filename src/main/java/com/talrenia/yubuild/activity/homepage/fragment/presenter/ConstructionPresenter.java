/*
 * Loads three kinds of construction home-page data through a ConstructionContract model and hands
 * each result to an attached ConstructionView. Every public method follows the same path: call the
 * model, then apply RxScheduler.Flo_io_main() and the view's bindAutoDispose() converter. Each
 * response is then switched on its code to a success callback, to onMsg with the server message,
 * or to needLogin. The three requests share only the model field and the view, so they can be
 * issued in any order and their callbacks arrive independently. Each request hides the loading
 * indicator itself.
 */
package com.talrenia.yubuild.activity.homepage.fragment.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.netlib.bean.request.construction.ConstructionEngineeringRequest;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.netlib.bean.response.construction.SecondIndexResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.homepage.fragment.view.ConstructionView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class ConstructionPresenter extends BasePresenter<ConstructionView> {

    /**
     * One ConstructionModel per presenter, reused by all three requests.
     */
    private ConstructionContract model = new ConstructionModel();

    /**
     * 获取工程推荐列表数据
     *
     */
    public void getRecommendList(ConstructionEngineeringRequest request) {

        // The request object is forwarded to the model as given; nothing here checks it.
        model.getRecommendList(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ConstructionEngineeringResponse>>() {
                    @Override
                    public void accept(BaseResponse<ConstructionEngineeringResponse> res) throws Exception {
                        // Unlike getSecondIndex, this method hides loading before the dispatch, so
                        // the view callback runs with the indicator already gone.
                        mView.hideLoading();
                        // Codes other than OK, server error and need-login get no callback. For
                        // those codes the only visible effect is the hidden loading state.
                        if (res.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetRecommendListSuccess(res.getData());
                        } else if (res.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(res.getMessage());
                        } else if (res.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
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
     * 获取案例列表数据
     *
     */
    public void getCaseList(String type, int beginNo, int row) {

        // type, beginNo and row pass straight through to the model without range checks. For
        // example, getCaseList(type, 0, 10) sends 0 and 10 unchanged.
        model.getCaseList(type, beginNo, row)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<ServiceEngineeringBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<ServiceEngineeringBean>> res) throws Exception {
                        mView.hideLoading();
                        // On OK the list in the response data goes to onGetCaseListSuccess as is;
                        // this method does not test it for null or emptiness.
                        if (res.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetCaseListSuccess(res.getData());
                        } else if (res.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(res.getMessage());
                        } else if (res.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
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
     * 获取首页二级页面接口请求
     *
     */
    public void getSecondIndex() {

        // Takes no arguments, so repeated calls issue identical requests, and each call delivers
        // its own onGetSecondIndexSuccess.
        model.getSecondIndex()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SecondIndexResponse>>() {
                    @Override
                    public void accept(BaseResponse<SecondIndexResponse> res) throws Exception {
                        if (res.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetSecondIndexSuccess(res.getData());
                        } else if (res.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(res.getMessage());
                        } else if (res.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Here loading is hidden after the code dispatch, the reverse of the two
                        // methods above.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only a SocketTimeoutException is reported as a network error; any other
                        // failure goes to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

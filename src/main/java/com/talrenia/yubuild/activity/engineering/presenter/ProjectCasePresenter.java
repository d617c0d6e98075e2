/*
 * Loads one page of cases through an EngineeringInfoModel and passes the list to the
 * ProjectCaseView. The model receives a request body string together with the paging values, all
 * unchanged. Unlike the other presenters, this one hides loading before it acts on the response
 * code. Failures are split into timeouts and other errors as usual.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.netlib.contract.engineering.EngineeringInfoContract;
import com.talrenia.netlib.model.engineering.EngineeringInfoModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.ProjectCaseView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class ProjectCasePresenter extends BasePresenter<ProjectCaseView> {

    /**
     * The same model type that EngineeringInfoPresenter uses, as a separate instance.
     */
    private EngineeringInfoContract model = new EngineeringInfoModel();

    //获取Case列表
    public void getCaseList(String requestBody, int pageNum, int pageSize){
        // The request body string and the paging values are passed as given. The presenter does
        // not build or check the body.
        model.getCaseList(requestBody, pageNum, pageSize)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse<List<ServiceEngineeringBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<ServiceEngineeringBean>> responseBaseResponse) throws Exception {
                        // Here loading is dismissed before dispatch, so it is already hidden when
                        // the view receives the data, the message or the login prompt.
                        mView.hideLoading();
                        if (responseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // The case list is forwarded directly. Codes other than the three
                            // checked ones do nothing beyond the earlier hideLoading.
                            mView.onGetCaseListSuccess(responseBaseResponse.getData());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(responseBaseResponse.getMessage());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure handling matches the other presenters: hide loading, then treat
                        // a timeout as a network error and anything else through onError.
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

/*
 * Runs a second-level scene log search described by a ServiceRecordRequest and passes the matching
 * records to a FieldServiceSearchView. getSceneLogSecondList sends the request through the model,
 * applies Flo_io_main and binds to the view's auto-dispose scope. The success consumer unwraps the
 * data, then its list, then its records, and clears the loading state only after dispatching.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.FieldServiceSearchView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class FieldServiceSearchPresenter extends BasePresenter<FieldServiceSearchView> {
    private ConstructionContract model = new ConstructionModel();

    public FieldServiceSearchPresenter() {
    }

    public void getSceneLogSecondList(ServiceRecordRequest request) {
        model.getSceneLogSecondList(request).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ServiceRecordResponse>>() {
                    @Override
                    public void accept(BaseResponse<ServiceRecordResponse> listBaseResponse) throws Exception {
                        if (listBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // If getData() or getList() returns null, this chain throws a
                            // NullPointerException. RxJava then hands it to the error consumer,
                            // which clears loading and calls onError, so loading still ends even
                            // though the hideLoading below is skipped.
                            mView.onGetSceneLogSecondListSuccess(listBaseResponse.getData().getList().getRecords());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Placed after the dispatch, so it runs for every code, including codes
                        // that none of the three branches handle.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A timeout maps to onNetError; any other throwable is passed to onError
                        // as is.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Looks up construction work items filtered by a scene type code and a work name, and reports the
 * outcome to a ConstructionWorkSearchView. getConstructionWorkList gets the request stream from a
 * ConstructionModel and applies RxScheduler's Flo_io_main transformer. It then binds the
 * subscription to the scope returned by the view's bindAutoDispose, so mView must be set when the
 * method is called. Both callbacks clear the loading state first, then pick one view method from
 * the response code or the error type.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.ConstructionWorkSearchView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class ConstructionWorkSearchPresenter extends BasePresenter<ConstructionWorkSearchView> {
    private ConstructionContract model = new ConstructionModel();

    public ConstructionWorkSearchPresenter() {
    }

    public void getConstructionWorkList(String sceneTypeCode, String workName) {
        model.getConstructionWorkList(sceneTypeCode, workName).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<ConstructionWorkResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<ConstructionWorkResponse>> listBaseResponse) throws Exception {
                        mView.hideLoading();
                        // The code is compared with three known values in order. Any other code
                        // ends here with the loading state cleared and nothing else shown.
                        if (listBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetConstructionWorkListSuccess(listBaseResponse.getData());
                        } else if(listBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only a SocketTimeoutException counts as a network error. Every other
                        // failure goes to onError with the original throwable, including an
                        // exception thrown by the success consumer, which RxJava passes to this
                        // consumer.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

/*
 * Deletes one album file by id through EnterpriseInfoModel and reports the outcome to
 * DelAlbumView. The call runs as a reactive stream with the shared scheduler transformer and the
 * view's bindAutoDispose converter. A success code triggers onDeleteAlbumFileSuccess, which
 * carries no data. The view learns only that the server returned the success code for that id.
 */
package com.talrenia.yubuild.activity.enterprise.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.contract.EnterpriseInfoContract;
import com.talrenia.netlib.model.EnterpriseInfoModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.enterprise.view.DelAlbumView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

public class DelAlbumPresenter extends BasePresenter<DelAlbumView> {
    private EnterpriseInfoContract model = new EnterpriseInfoModel();

    /**
     * The id is passed to the model unchanged; a null or unknown id is not checked here, and the
     * returned code decides the outcome.
     */
    public void deleteAlbumFile(String id) {
        model.deleteAlbumFile(id)
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // A server error shows the server's message, and need-login asks the view
                        // to sign in. Other codes only hide the loading indicator.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onDeleteAlbumFileSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        {
                            // Hiding loading first clears the indicator whatever the error;
                            // timeouts map to onNetError, and everything else to onError.
                            mView.hideLoading();
                            if (e instanceof SocketTimeoutException) {
                                mView.onNetError();
                            } else {
                                mView.onError(e);
                            }
                        }
                    }
                });
    }
}

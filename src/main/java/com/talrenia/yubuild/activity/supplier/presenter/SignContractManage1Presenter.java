package com.talrenia.yubuild.activity.supplier.presenter;

import android.util.Log;

import com.litesuits.common.utils.HandlerUtil;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.ContractSignResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.SignContractManage1View;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.utils.downloadfile.DownloadListener;
import com.talrenia.yubuild.utils.downloadfile.DownloadUtil;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

/**
 * Signs, downloads and refuses contracts for SignContractManage1View.
 */
public class SignContractManage1Presenter extends BasePresenter<SignContractManage1View> {
    private SelectSuppliersContract model;

    public SignContractManage1Presenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * Sends the contract id with the url. On 200 the returned ContractSignResponse is passed to
     * the view.
     */
    public void contractSign(String id, String url) {
        model
                .contractSign(id, url)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ContractSignResponse>>() {
                               @Override
                               public void accept(BaseResponse<ContractSignResponse> baseResponse) throws Exception {
                                   // Loading is cleared before the code check, so it ends for
                                   // every response code, even one with no callback.
                                   mView.hideLoading();
                                   if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                                       mView.onContractSignSuccess(baseResponse.getData());
                                   }else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(baseResponse.getMessage());
                                   } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // Timeouts go to onNetError. Every other throwable goes to
                                   // onError.
                                   if (throwable instanceof SocketTimeoutException) {
                                       mView.onNetError();
                                   } else {
                                       mView.onError(throwable);
                                   }
                               }
                           }
                );
    }

    /**
     * Creates a fresh DownloadUtil on each call and downloads through downloadFileMust. Completion
     * and failure reach the view, and no loading state is touched here.
     */
    public void downloadFile(String url) {
        DownloadUtil downloadUtil = new DownloadUtil();
        downloadUtil.downloadFileMust(url, new DownloadListener() {
            @Override
            public void onStart() {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onProgress(int currentLength) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            // localPath is final so the Runnable can capture it. The view callback is posted
            // through HandlerUtil.runOnUiThread instead of running on the download callback's
            // thread.
            @Override
            public void onFinish(final String localPath) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onDownloadFileSuccess(localPath);
                    }
                });
            }

            @Override
            public void onFailure(final String message) {
                // Failures are logged under the tag "ContentValues", then passed to the view.
                Log.e("ContentValues", "onFailure: " + message);
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onMsg(message);
                    }
                });
            }
        });
    }

    /**
     * Sends the refusal reason for the given contract. On 200 the view gets
     * onRefuseOwnerContractBackSuccess with no data.
     */
    public void refuseOwnerContractBack(String contractId, String reason) {
        model
                .refuseOwnerContractBack(contractId, reason)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) throws Exception {
                                   // Codes other than 200, 500 and 1401 reach no view callback.
                                   // Only hideLoading below runs for them.
                                   if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                                       mView.onRefuseOwnerContractBackSuccess();
                                   }else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(baseResponse.getMessage());
                                   } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                                       mView.needLogin();
                                   }
                                   // Here hideLoading comes after the dispatch, unlike
                                   // contractSign, which clears loading first.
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
                           }
                );
    }

}

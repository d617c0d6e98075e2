/*
 * Supports the contract-viewing screen with three actions: marking a contract as read, loading the
 * entrust contract for a project, and downloading a contract file to a local path. The two network
 * calls use SelectSuppliersModel with the same code-based dispatch and hideLoading pattern as the
 * other presenters. downloadFile instead builds a fresh DownloadUtil and reports back through a
 * listener whose results are posted with HandlerUtil.runOnUiThread. The download path does not
 * touch the loading indicator.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import android.util.Log;

import com.litesuits.common.utils.HandlerUtil;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.LookContractView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.utils.downloadfile.DownloadListener;
import com.talrenia.yubuild.utils.downloadfile.DownloadUtil;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

import static android.content.ContentValues.TAG;

public class LookContractPresenter extends BasePresenter<LookContractView> {

    private SelectSuppliersContract model;

    public LookContractPresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * The single id is passed to readContract unchanged; success reports no data to the view.
     */
    public void readContract(String id) {
        model.readContract(id).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onReadContractSuccess();
                } else if(response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                    mView.onMsg(response.getMessage());
                } else if(response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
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
                    //其他错误
                    mView.onError(throwable);
                }
            }
        });
    }

    /**
     * Each call builds its own DownloadUtil, so downloads share no state inside this class; the
     * url is handed to downloadFileMust as given.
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
            public void onFailure(final String errMsg) {
                // Logged under the TAG statically imported from android.content.ContentValues, not
                // a tag of this class, before the message is posted to the view.
                Log.e(TAG, "onFailure: " + errMsg);
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The raw download error text is shown through the same onMsg used for
                        // server messages.
                        mView.onMsg(errMsg);
                    }
                });
            }
        });
    }

    /**
     * Unlike the typed calls, this reply is a raw BaseResponse and its payload is turned into a
     * String with toString() on success. A non-null data field is therefore expected whenever the
     * code is HTTP_OK.
     */
    public void getEntrustContract(String projectId) {
        model.getEntrustContract(projectId).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if (response.getCode() == DomainConstants.HTTP_OK) {
                    //成功
                    mView.onGetEntrustContractSuccess(response.getData().toString());
                } else if(response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                    mView.onMsg(response.getMessage());
                } else if(response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                    mView.needLogin();
                }
                mView.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideLoading();
                // Same timeout-versus-other split as readContract.
                if (throwable instanceof SocketTimeoutException) {
                    mView.onNetError();
                } else {
                    //其他错误
                    mView.onError(throwable);
                }
            }
        });
    }

}

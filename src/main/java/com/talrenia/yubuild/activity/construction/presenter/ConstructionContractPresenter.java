/*
 * Serves the construction-contract screen with two unrelated actions. downloadFile hands a URL to
 * DownloadUtil and relays the finished local path or the failure text to the view on the UI thread
 * via HandlerUtil. getEntrustContract asks ConstructionModel for the entrustment contract and
 * passes its data as a string to the view. Otherwise it reports a server message, a login prompt,
 * or a network or general error.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import android.util.Log;

import com.litesuits.common.utils.HandlerUtil;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.ConstructionContractView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.utils.downloadfile.DownloadListener;
import com.talrenia.yubuild.utils.downloadfile.DownloadUtil;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

/**
 * 施工合同
 */
public class ConstructionContractPresenter extends BasePresenter<ConstructionContractView> {
    /**
     * Used only by getEntrustContract; downloads go through DownloadUtil.
     */
    private ConstructionContract model = new ConstructionModel();

    /**
     * 下载文件
     * @param url
     */
    public void downloadFile(String url) {
        // A new DownloadUtil is created per call, so separate downloads never share an instance.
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
            public void onFinish(String localPath) {
                // The view call is posted to the UI thread through HandlerUtil; the Runnable can
                // capture localPath because the parameter is never reassigned.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onDownloadFileSuccess(localPath);
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                // A failure is logged and its message is passed to the view on the UI thread.
                Log.e("ContentValues", "onFailure: "+errorInfo );
                // errorInfo goes to the view unchanged, so the user sees whatever text
                // DownloadUtil produced.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onMsg(errorInfo);
                    }
                });
            }
        });
    }

    /**
     * 获取委托合同
     * @param entrustid
     */
    public void getEntrustContract(String entrustid) {
        model.getEntrustContract(entrustid)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // The data field is turned into text with toString, so it must be
                            // non-null when the code is OK; the view gets the string form,
                            // whatever type the data has.
                            mView.onGetEntrustContractSuccess(response.getData().toString());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Loading is hidden after the branch, so the view's callback runs first;
                        // the error path hides it before its callbacks.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            // A timeout is the one case reported as onNetError.
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

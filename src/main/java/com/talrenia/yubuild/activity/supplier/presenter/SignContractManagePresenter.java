/*
 * Connects the contract-signing screen to the network model and to a file downloader.
 * ownerContractSign and refuseOwnerContractBack send requests through the shared model field, and
 * both route each reply the same way: by result code to a success, message or login callback on
 * mView, then hideLoading. A thrown error hides loading first and then separates timeouts from
 * other errors. downloadFile forwards only its finish and failure callbacks to the view, each
 * posted through HandlerUtil.runOnUiThread. Each method reads mView as soon as it is called, so a
 * view must already be attached.
 */
package com.talrenia.yubuild.activity.supplier.presenter;

import android.util.Log;

import com.litesuits.common.utils.HandlerUtil;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractSignResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.supplier.view.SignContractManageView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.utils.downloadfile.DownloadListener;
import com.talrenia.yubuild.utils.downloadfile.DownloadUtil;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

import static android.content.ContentValues.TAG;

public class SignContractManagePresenter extends BasePresenter<SignContractManageView> {
    /**
     * Typed as the contract interface, but the constructor always sets it to a
     * SelectSuppliersModel, and both request methods use this one instance.
     */
    private SelectSuppliersContract model;

    public SignContractManagePresenter() {
        model = new SelectSuppliersModel();
    }

    /**
     * Returns at once. The result arrives later through onDownloadFileSuccess, or through
     * hideLoading and onMsg on failure. Each call builds a new DownloadUtil and a new listener, so
     * this class shares nothing between calls.
     */
    public void downloadFile(String path) {
        new DownloadUtil().downloadFileMust(path, new DownloadListener() {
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
            // localPath is final so the posted Runnable can capture it. This is the only download
            // callback that passes a successful result to the view.
            @Override
            public void onFinish(final String localPath) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onDownloadFileSuccess(localPath);
                    }
                });
            }
            // A failure is written to the log under TAG, then loading is hidden and the message is
            // passed to the view.
            @Override
            public void onFailure(final String desc) {
                // TAG is statically imported from android.content.ContentValues, so the entry
                // carries that class's tag rather than one belonging to this presenter.
                Log.e(TAG, "onFailure: "+desc );
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        mView.onMsg(desc);
                    }
                });
            }
        });
    }

    /**
     * Sends the owner's signature for a contract. HTTP_OK passes getData() to
     * onOwnerContractSignSuccess, HTTP_SERVER_ERROR shows getMessage(), and HTTP_NEED_LOGIN calls
     * needLogin. A code that matches none of the three reaches no branch, so only hideLoading runs
     * and the view gets no message.
     */
    public void ownerContractSign(String contractId,String ownerImage) {
        model.ownerContractSign(contractId,ownerImage)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<OwnerContractSignResponse>>() {
                    @Override
                    public void accept(BaseResponse<OwnerContractSignResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onOwnerContractSignSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs after whichever branch was taken, or after none, so loading ends
                        // for every reply that reaches this consumer.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hidden before the branch so that both error paths end loading. Only
                        // SocketTimeoutException counts as a network error here, and any other
                        // throwable, including other IO failures, goes to onError.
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
     * Uses the same routing as ownerContractSign, but the reply carries no data, so success is a
     * bare onRefuseOwnerContractBackSuccess call. The reason is passed to the model unchanged, and
     * this method does not check it for null or empty.
     */
    public void refuseOwnerContractBack(String contractId, String reason) {
        model.refuseOwnerContractBack(contractId, reason)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onRefuseOwnerContractBackSuccess();
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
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

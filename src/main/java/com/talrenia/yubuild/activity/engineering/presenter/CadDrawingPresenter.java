/*
 * Backs the CAD drawing screen with three operations: downloading a file by URL, downloading a
 * project's CAD file from the base file endpoint with the project id and type as query values, and
 * loading the list of uploaded CAD drawings. Download callbacks from DownloadListener are posted
 * to the UI thread through HandlerUtil before they touch the view. The start and progress
 * callbacks post runnables that do nothing. The list request uses the IO-to-main scheduling,
 * lifecycle binding and response-code routing, ending in hideLoading.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.litesuits.common.utils.HandlerUtil;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.UploadTableRequest;
import com.talrenia.netlib.bean.response.engineering.CadDrawingResponse;
import com.talrenia.netlib.contract.engineering.CadDrawingContract;
import com.talrenia.netlib.model.engineering.CadDrawingModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.CadDrawingView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.utils.downloadfile.DownloadListener;
import com.talrenia.yubuild.utils.downloadfile.DownloadUtil;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class CadDrawingPresenter extends BasePresenter<CadDrawingView> {

    private CadDrawingContract model;

    public CadDrawingPresenter() {
        this.model = new CadDrawingModel();
    }

    /**
     * 下载文件
     */
    public void downloadFile(String url) {
        // A new DownloadUtil is made for each call, and the presenter keeps no reference to it.
        DownloadUtil util = new DownloadUtil();
        util.downloadFile(url, new DownloadListener() {

            @Override
            public void onStart() {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onProgress(final int currentLength) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }


            // Passes the local path to onDownloadFileSuccess on the UI thread; this path does not
            // call hideLoading.
            @Override
            public void onFinish(final String localPath) {//下载成功
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onDownloadFileSuccess(localPath);
                    }
                });
            }

            @Override
            public void onFailure(final String erroInfo) {
                // The failure text is shown to the user as a message, posted to the UI thread.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onMsg(erroInfo);
                    }
                });
            }
        });
    }

    /**
     * 下载cad文件
     */
    public void downloadCadFile(UploadTableRequest request) {
        DownloadUtil util = new DownloadUtil();
        // Renaming is turned on before the download starts.
        util.setRename(true);
        StringBuffer stringBuffer = new StringBuffer();
        // The URL is the base file endpoint plus a query, e.g. projectId 12 and type 3 give
        // "?projectId=12&type=3" after the base; the values are concatenated as they are.
        stringBuffer.append(DomainConstants.API_BASE_FILE).append("?projectId=" + request.getProjectId() + "&type=" + request.getType());
        util.setRename(true);
        util.downloadFileMust(stringBuffer.toString(), new DownloadListener() {

            @Override
            public void onStart() {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onProgress(final int currentLength) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFinish(final String localPath) {//下载成功
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Loading is hidden first, then the view gets the local path of the saved
                        // file.
                        mView.hideLoading();
                        mView.onDownloadCadFileSuccess(localPath);
                    }
                });
            }


            @Override
            public void onFailure(final String erroInfo) {
                // The error is logged on the callback thread before the work moves to the UI
                // thread.
                Log.e(TAG, "onFailure: " + erroInfo);
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides loading before showing the failure text, so the indicator is not
                        // left on screen.
                        mView.hideLoading();
                        mView.onMsg(erroInfo);
                    }
                });
            }
        });

    }

    /**
     * 获取cad图纸上传
     */
    public void getCadDrawingList(String projectId) {
        // The list request runs on an IO thread and is bound to the view lifecycle; mView must be
        // attached before this is called.
        model.getCadDrawingList(projectId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<CadDrawingResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<CadDrawingResponse>> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // Only an OK code delivers the list; server error shows the message
                            // and need-login prompts login.
                            mView.onGetCadDrawingListSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs after every code, including ones that match none of the three
                        // constants.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden first; a timeout is reported as a network error, and
                        // anything else goes to onError.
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

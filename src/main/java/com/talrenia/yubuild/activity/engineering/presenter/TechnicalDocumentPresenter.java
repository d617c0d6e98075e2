/*
 * Backs a technical-document screen. It lists the project's technical documents and downloads a
 * project file either by writing a Retrofit response body to disk on a new thread or through
 * DownloadUtil with a URL it builds. All outcomes are reported to mView, the view held by
 * BasePresenter. The Rx calls are disposed with the view via bindAutoDispose and hide loading on
 * each branch. The listener-based download hides it only in its finish and failure callbacks.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import android.util.Log;

import com.litesuits.common.utils.HandlerUtil;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.UploadTableRequest;
import com.talrenia.netlib.bean.request.engineering.TechnicalDocumentRequest;
import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;
import com.talrenia.netlib.contract.engineering.TechnicalDocumentContract;
import com.talrenia.netlib.model.engineering.TechnicalDocumentModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.TechnicalDocumentView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.utils.downloadfile.DownloadListener;
import com.talrenia.yubuild.utils.downloadfile.DownloadUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class TechnicalDocumentPresenter extends BasePresenter<TechnicalDocumentView> {

    /**
     * Supplies the technical-document list and raw file responses; one instance per presenter.
     */
    private TechnicalDocumentContract model = new TechnicalDocumentModel();

    /**
     * Reduces a header file name to its final component so it cannot point outside
     * Constants.FilePath, e.g. "a/b/spec.pdf" becomes "spec.pdf". Null passes through as null.
     */
    private static String baseName(String fileName) {
        return fileName == null ? null : new File(fileName).getName();
    }

    /**
     * Fetches the file for the given type plus param's project id and type, then writes it to
     * Constants.FilePath under the header-derived name.
     */
    public void downloadMsgFile(String type, UploadTableRequest param) {
        model.getUploadTableFile(type, param.getProjectId(), param.getType())
                .compose(RxScheduler.<Response<ResponseBody>>Flo_io_main())
                .as(mView.<Response<ResponseBody>>bindAutoDispose())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(final Response<ResponseBody> response) throws Exception {
                        // Only HTTP_OK triggers the write. Other statuses fall through to hiding
                        // loading with no callback to the view.
                        if (response.code() == DomainConstants.HTTP_OK) {
                            final DownloadUtil util = new DownloadUtil();
                            String fileName = baseName(util.getHeaderFileName(response));
                            // If no name came from the headers, the concatenation yields a file
                            // literally named "null" under FilePath.
                            final File mFile = new File(Constants.FilePath + fileName);
                            //处理文件流的过程放在子线程
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    // The write happens on this worker thread because it reads the
                                    // whole stream. The resulting path is then handed to the view
                                    // on the main thread via runOnUiThread.
                                    String path = util.writeFile2Disk(response, mFile);
                                    HandlerUtil.runOnUiThread(() -> mView.onDownloadCadFileSuccess(path));
                                }
                            }.start();
                        }
                        // Executes immediately after the thread is started, so the indicator is
                        // gone before the file is on disk.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Timeouts get onNetError; all other throwables are forwarded to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Appends projectId and type to API_BASE_FILE without encoding, e.g. projectId 7 and type 2
     * give API_BASE_FILE + "?projectId=7&type=2". DownloadUtil downloads it with renaming switched
     * on.
     */
    public void downloadCadFile(UploadTableRequest param) {
        DownloadUtil util = new DownloadUtil();
        util.setRename(true);
        StringBuffer urlStr = new StringBuffer();
        urlStr.append(DomainConstants.API_BASE_FILE)
                .append("?projectId=" + param.getProjectId() + "&type=" + param.getType());

        util.setRename(true);
        util.downloadFileMust(urlStr.toString(), new DownloadListener() {
            // The start and progress callbacks post empty runnables, so the view sees nothing
            // until finish or failure.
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

                        // Hiding comes first so the view's success handler runs with the indicator
                        // already dismissed.
                        mView.hideLoading();
                        mView.onDownloadCadFileSuccess(localPath);
                    }
                });
            }

            @Override
            public void onFailure(final String erroInfo) {
                // Logs the error text, then shows it through onMsg on the main thread.
                Log.e("ContentValues", "onFailure: " + erroInfo);
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        mView.onMsg(erroInfo);
                    }
                });
            }
        });
    }


    /**
     * Loads the technical-document list. HTTP_OK passes the TechnologyListResponse to the view,
     * HTTP_SERVER_ERROR shows the server message, and HTTP_NEED_LOGIN requests login. Other codes
     * only hide loading.
     */
    public void getTechnicalDocumentList(TechnicalDocumentRequest param) {
        model.getTechnicalDocumentList(param).compose(RxScheduler.<BaseResponse<TechnologyListResponse>>Flo_io_main())
                .as(mView.<BaseResponse<TechnologyListResponse>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TechnologyListResponse>>() {
                    @Override
                    public void accept(BaseResponse<TechnologyListResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetTechnicalDocumentListSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // After the branch, so every code, handled or not, ends with the indicator
                        // hidden.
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

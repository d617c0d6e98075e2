/*
 * Drives a quantity-document screen. It loads the document list and fetches a project file in one
 * of two ways: by streaming a raw Retrofit response to disk, or by handing a built URL to
 * DownloadUtil. Results go from the model to mView, the view held by BasePresenter, so a view must
 * be attached before any method runs. The Rx requests are bound to the view with bindAutoDispose
 * and hide the loading indicator on every branch. The URL download hides it only when its listener
 * reports finish or failure.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import android.util.Log;

import com.litesuits.common.utils.HandlerUtil;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.UploadTableRequest;
import com.talrenia.netlib.bean.request.engineering.QuantityDocumentRequest;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.netlib.contract.engineering.QuantityDocumentContract;
import com.talrenia.netlib.model.engineering.QuantityDocumentModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.QuantityDocumentView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.utils.downloadfile.DownloadListener;
import com.talrenia.yubuild.utils.downloadfile.DownloadUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class QuantityDocumentPresenter extends BasePresenter<QuantityDocumentView> {

    /**
     * Source of the document list and raw file responses; created with the presenter and never
     * replaced.
     */
    private QuantityDocumentContract model = new QuantityDocumentModel();

    /**
     * Keeps only the last path segment of the server-supplied name so the file lands directly
     * under Constants.FilePath, e.g. "docs/plan.xlsx" gives "plan.xlsx". A null name stays null,
     * and once concatenated below it becomes the text "null" in the path.
     */
    private static String baseName(String fileName) {
        return fileName == null ? null : new File(fileName).getName();
    }

    /**
     * Requests the file for param's project id and type, with the extra type argument passed ahead
     * of them unchanged. The body is saved under Constants.FilePath with the name taken from the
     * response headers.
     */
    public void downloadMsgFile(String type, UploadTableRequest param) {
        model.getUploadTableFile(type, param.getProjectId(), param.getType())
                .compose(RxScheduler.<Response<ResponseBody>>Flo_io_main())
                .as(mView.<Response<ResponseBody>>bindAutoDispose())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(final Response<ResponseBody> response) throws Exception {
                        // Only HTTP_OK writes a file. Any other status skips the write and only
                        // hides loading, so the view gets neither a success nor an error callback.
                        if (response.code() == DomainConstants.HTTP_OK) {
                            final DownloadUtil util = new DownloadUtil();
                            String fileName = baseName(util.getHeaderFileName(response));
                            final File mFile = new File(Constants.FilePath + fileName);
                            //处理文件流的过程放在子线程
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    // The blocking stream write runs here, off the subscriber. The
                                    // path it returns is posted through runOnUiThread, so the view
                                    // is only touched on the main thread.
                                    String path = util.writeFile2Disk(response, mFile);
                                    HandlerUtil.runOnUiThread(() -> mView.onDownloadCadFileSuccess(path));
                                }
                            }.start();
                        }
                        // Runs as soon as the thread starts, so the indicator disappears before
                        // the write completes and the success callback arrives later.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A SocketTimeoutException is routed to onNetError; any other throwable
                        // goes to onError unchanged.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Builds the URL from API_BASE_FILE with the request values appended as they are, e.g.
     * projectId 12 and type 3 give API_BASE_FILE + "?projectId=12&type=3". DownloadUtil then
     * fetches it with renaming enabled.
     */
    public void downloadCadFile(UploadTableRequest param) {
        DownloadUtil util = new DownloadUtil();
        util.setRename(true);
        StringBuffer urlStr = new StringBuffer();
        urlStr.append(DomainConstants.API_BASE_FILE)
                .append("?projectId=" + param.getProjectId() + "&type=" + param.getType());

        util.setRename(true);
        util.downloadFileMust(urlStr.toString(), new DownloadListener() {
            // Start and progress post empty runnables, so nothing visible changes until onFinish
            // or onFailure.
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

                        // Loading is hidden before the success callback, so the indicator is
                        // already gone when the view handles the saved path.
                        mView.hideLoading();
                        mView.onDownloadCadFileSuccess(localPath);
                    }
                });
            }

            @Override
            public void onFailure(final String erroInfo) {
                // The failure text is logged first, then shown to the user through onMsg on the
                // main thread.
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
     * Loads the list for param and maps the body's code. HTTP_OK passes the data to the view,
     * HTTP_SERVER_ERROR shows the server message, and HTTP_NEED_LOGIN asks for login. Any other
     * code only hides loading.
     */
    public void getQuantityDocumentList(QuantityDocumentRequest param) {
        model.getQuantityDocumentList(param).compose(RxScheduler.<BaseResponse<List<QuantityDocumentResponse>>>Flo_io_main())
                .as(mView.<BaseResponse<List<QuantityDocumentResponse>>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<QuantityDocumentResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<QuantityDocumentResponse>> baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetQuantityDocumentListSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Sits after the dispatch, so it runs for every code and the view handles
                        // the result while the indicator is still showing.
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

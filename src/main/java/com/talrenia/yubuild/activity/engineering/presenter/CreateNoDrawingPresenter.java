/*
 * Drives the create-project screen for projects without drawings. It sends the create request,
 * fetches two dictionary lists, uploads a certificate photo and downloads a template file, and
 * reports each result back through CreateNoDrawingView. The create and dictionary calls share one
 * pattern: go through the CreateNoDrawingContract model, apply the RxScheduler transformer, tie
 * the subscription to the view's AutoDispose converter, then branch on the response code. The
 * upload builds its own OkHttp multipart request, and the download uses DownloadUtil. Both post to
 * the UI thread with HandlerUtil before calling the view.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import android.util.Log;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.litesuits.common.utils.HandlerUtil;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictRequest;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.contract.engineering.CreateNoDrawingContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.engineering.CreateNoDrawingModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.CreateNoDrawingView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.utils.downloadfile.DownloadListener;
import com.talrenia.yubuild.utils.downloadfile.DownloadUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class CreateNoDrawingPresenter extends BasePresenter<CreateNoDrawingView> {

    /**
     * One model instance per presenter, created with it and reused by createEngineering and both
     * dictionary calls.
     */
    private CreateNoDrawingContract model = new CreateNoDrawingModel();

    /**
     * Submits the request and, on success, passes the server's data to the view as a string. mView
     * must be set when this is called, because bindAutoDispose is invoked on it while the chain is
     * built.
     */
    public void createEngineering(CreateNoDrawingRequest unitRequest) {
        model.createEngineering(unitRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse unitResponse) throws Exception {

                        // Only three codes are handled: OK passes getData().toString(), server
                        // error shows the message, and need-login starts the login flow. Any other
                        // code gets no view callback except hideLoading.
                        if (unitResponse.getCode() == DomainConstants.HTTP_OK) {
                            // If getData() is null, toString throws, and RxJava routes that
                            // exception to the error consumer below rather than to the caller.
                            mView.onCreateEngineeringSuccess(unitResponse.getData().toString());
                        } else if (unitResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(unitResponse.getMessage());
                        } else if (unitResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }

                        // Runs after whichever branch was taken, so the loading indicator is
                        // hidden for every response code.
                        mView.hideLoading();

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport failures hide the loading state first. A socket timeout is
                        // then reported as a network error, and every other throwable goes to
                        // onError as it is.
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
     * 上传资质图片：
     */
    public void uploadCertificateImg(Photo photo) {
        // This upload skips the model and RxScheduler. OkHttp runs enqueue callbacks on its own
        // worker thread, not the main thread, so the view calls below are posted to the UI thread.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // photo.path is used as it is, and the photo's name serves both as the multipart filename
        // and as the separate name field.
        File file = new File(photo.path);

        FileProgressRequestBody requestFile = new FileProgressRequestBody(file,
                "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long contentLength) {
            }
        });

        // Form body with three parts: the file under key file, a fixed type value of 22, and the
        // photo name.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, requestFile)
                .addFormDataPart("type", "22")
                .addFormDataPart("name", photo.name)
                .build();

        // The token is read from DomainConstants.TOKEN when the request is built, so a token
        // changed later does not affect this upload.
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(requestBody)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();

        try {
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // string() consumes the whole body; a null body or non-JSON text throws
                        // and lands in the catch below.
                        String info = response.body().string();
                        JSONObject object = new JSONObject(info);
                        // optBoolean yields false when success is missing or not a boolean, so
                        // such responses, like explicit failures, produce no view callback.
                        boolean success = object.optBoolean("success");
                        if (success) {
                            // The parsed object is captured by the posted Runnable and data is
                            // extracted on the UI thread. optJSONObject hands the view null if
                            // data is absent or not an object.
                            HandlerUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onUploadCertificateSuccess(object.optJSONObject("data"));
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Parse errors are only printed.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Only synchronous exceptions from creating or enqueuing the call reach here; network
            // and response errors arrive in the callback instead.
            e.printStackTrace();
        }

    }

    /**
     * Fetches dictionary entries with type code unit_nature and hands the list to
     * onGetDictUnitNatureSuccess. Response codes and errors are handled as in createEngineering.
     */
    public void getDictUnitNature() {
        DictRequest dictRequest = new DictRequest();
        dictRequest.setDictTypeCode("unit_nature");

        model.getDictUnitNature(dictRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<DictResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictResponse>> unitResponse) throws Exception {

                        if (unitResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetDictUnitNatureSuccess(unitResponse.getData());

                        } else if (unitResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(unitResponse.getMessage());
                        } else if (unitResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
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

    /**
     * Same flow as getDictUnitNature but with type code level; the two differ only in the code,
     * the model method and the view callback.
     */
    public void getDictLevel() {
        DictRequest dictRequest = new DictRequest();
        dictRequest.setDictTypeCode("level");

        model.getDictLevel(dictRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<DictResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictResponse>> unitResponse) throws Exception {

                        if (unitResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetDictLevelSuccess(unitResponse.getData());

                        } else if (unitResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(unitResponse.getMessage());
                        } else if (unitResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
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

    /**
     * Downloads the project template from Constants.project_template_download. Only a finished
     * download reaches the view, as onDownloadFileSuccess with the local path.
     */
    public void downloadFile() {
        DownloadUtil downloadUtil = new DownloadUtil();
        downloadUtil.downloadFile(Constants.project_template_download, new DownloadListener() {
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
                // The local path is posted through HandlerUtil so that the view is called on the
                // UI thread whatever thread DownloadUtil reports from.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onDownloadFileSuccess(localPath);
                    }
                });
            }

            @Override
            public void onFailure(String erroInfo) {
                // Failures are logged under the tag ContentValues and are not passed to the view.
                Log.e("ContentValues", "onFailure: "+erroInfo );
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }
}

/*
 * Handles three actions for SigningContractView: submitting an entrust contract through the
 * construction model's Rx chain, uploading a photo as a multipart form with a bearer token, and
 * downloading a template file. The Rx request hides loading, then picks a callback by response
 * code or by exception type. The upload and the download report through OkHttp's and
 * DownloadUtil's own callbacks, and their view calls are posted to the UI thread through
 * HandlerUtil. The methods share no state beyond the model and the view.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import android.util.Log;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.litesuits.common.utils.HandlerUtil;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.EntrustContractRequest;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.SigningContractView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.utils.downloadfile.DownloadListener;
import com.talrenia.yubuild.utils.downloadfile.DownloadUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SigningContractPresenter extends BasePresenter<SigningContractView> {


    private ConstructionContract model = new ConstructionModel();

    public void addEntrustContract(EntrustContractRequest request) {
        // Each handler hides loading first. On OK the success callback carries no data, and a code
        // other than the three handled ones only hides loading.
        model.addEntrustContract(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        mView.hideLoading();
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onAddEntrustContractSuccess();
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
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
     * The photo is posted straight through OkHttp, outside the model and the Rx chain. This method
     * never hides loading, and the view hears of a parsed success or, by a message, of any failure.
     */
    public void uploadCertificateImg(Photo photo) {
        // A new client is built on every call, so separate uploads share no connection pool or
        // client settings.
        OkHttpClient client = new OkHttpClient();


        File file = new File(photo.path);
        // The progress listener is empty, so upload progress is never reported. The part is always
        // labeled image/png, whatever the file's actual format.
        FileProgressRequestBody fileProgressRequestBody = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long sum) {
            }
        });
        // The form carries the file under "file", the fixed value "22" under "type", and the
        // photo's name. photo.name serves both as the part's filename and as the separate "name"
        // field.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, fileProgressRequestBody)
                .addFormDataPart("type", "22")
                .addFormDataPart("name", photo.name)
                .build();
        // The token is read from DomainConstants.TOKEN when this request is built, so a token that
        // changes afterwards does not affect this upload.
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(multipartBody)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        // This catch covers only exceptions thrown while building the call or enqueueing it.
        // Failures during the request arrive in the callbacks below.
        try {
            // enqueue returns at once and OkHttp runs these callbacks on a background thread,
            // which is why every view call below is posted to the UI thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // string() reads the whole body. A missing body, an unreadable stream or
                        // text that is not JSON throws into the catch below.
                        String responseBody = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // A body whose "success" flag is true reaches the view with its "data"
                        // object. A false flag, or a body that cannot be read or parsed, shows the
                        // failure message.
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // optBoolean yields false when the flag is absent, so a body
                                // without it counts as a failure. If the flag is true but "data"
                                // is missing or is not an object, the view receives null.
                                if (jsonObject.optBoolean("success")) {
                                    mView.onUploadCertificateSuccess(jsonObject.optJSONObject("data"));
                                } else {
                                    mView.onMsg("上传图片失败");
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        onMsgOnUiThread("上传图片失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the project template. Only the finished local path reaches the view, posted to the
     * UI thread. A failure is logged and reported to the view as a message.
     */
    public void downloadFile(){
        DownloadUtil downloadUtil = new DownloadUtil();
        // The URL is a fixed constant, so every call fetches the same file. Start and progress
        // events are posted to the UI thread, but nothing runs there.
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
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onDownloadFileSuccess(localPath);
                    }
                });
            }

            @Override
            public void onFailure(String errMsg) {
                // The error text goes only to the log, under the "ContentValues" tag. The view
                // sees just the fixed failure message.
                Log.e("ContentValues", "onFailure: " + errMsg);
                onMsgOnUiThread("下载失败");
            }
        });
    }
}

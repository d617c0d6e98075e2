/*
 * Handles the feedback screen's two network actions: uploading one picked photo and submitting the
 * feedback form. uploadAlbumImg bypasses SettingModel and posts a multipart form with its own
 * OkHttpClient to Constants.UPLOAD_FILE, answering through onUploadSuccess or a failure message.
 * submitFeedback goes through the model's Flowable and maps its response code to view callbacks,
 * as the other setting presenters do. The two methods share nothing but mView and can be called
 * independently.
 */
package com.talrenia.yubuild.activity.setting.presenter;

import androidx.annotation.NonNull;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.setting.FeedbackRequest;
import com.talrenia.netlib.contract.SettingContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.SettingModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.setting.view.FeedbackView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    private SettingContract model;

    public FeedbackPresenter() {
        this.model = new SettingModel();
    }

    /**
     * 上传发表作图片
     *
     * @param photo photo
     */

    public void uploadAlbumImg(Photo photo) {
        // A new OkHttpClient with default settings is built on each call, so nothing configured
        // elsewhere applies to it; authorization is therefore set on the request itself below.
        OkHttpClient client = new OkHttpClient();
        File file = new File(photo.path);
        // The body streams the file at photo.path with the image/png type; its progress callback
        // is empty, so transfer progress is not reported anywhere.
        FileProgressRequestBody fileProgressRequestBody = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {

            @Override
            public void transferred(long num, long totalNum) {
            }
        });
        // Three form parts are sent: the file under "file" with photo.name as its filename, a
        // fixed "type" value, and photo.name again under "name".
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, fileProgressRequestBody)
                .addFormDataPart("type", "18")
                .addFormDataPart("name", photo.name)
                .build();
        // DomainConstants.TOKEN is read when the request is built, so whatever value it holds at
        // that moment follows "Bearer ".
        Request build = new Request.Builder().url(Constants.UPLOAD_FILE)
                .post(requestBody)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();

        // enqueue returns at once, so this try covers only building and queuing the call; errors
        // inside the callbacks are handled there.
        try {
            Call call = client.newCall(build);
            // Callbacks run on an OkHttp worker thread: onUploadSuccess is called there, and a
            // failure is posted to the main thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    try {
                        // string() reads the whole body into memory and closes it; the HTTP status
                        // code is never checked, so only the JSON flag below decides success.
                        String data = response.body().string();
                        JSONObject jsonResponse = new JSONObject(data);
                        // Only a JSON body with success true reaches the view as an upload; a
                        // false flag, an empty or non-JSON body shows the failure message, on the
                        // main thread, since a toast needs it.
                        if (jsonResponse.optBoolean("success")) {
                            // optJSONObject yields null when "data" is missing or is not an
                            // object, so onUploadSuccess can receive null.
                            mView.onUploadSuccess(jsonResponse.optJSONObject("data"));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    onMsgOnUiThread("上传图片失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On HTTP_OK only onSubmitFeedbackSuccess runs, with no server message; codes outside the
     * three handled get no callback before hideLoading.
     */
    public void submitFeedback(FeedbackRequest request) {
        model.submitFeedback(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onSubmitFeedbackSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }
}

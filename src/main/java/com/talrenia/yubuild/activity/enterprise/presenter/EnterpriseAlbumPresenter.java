/*
 * Backs the enterprise album screen: it uploads one photo at a time directly over OkHttp and loads
 * the album list through EnterpriseInfoModel. The upload builds a multipart form, posts it with a
 * bearer token to Constants.UPLOAD_FILE, and parses the JSON reply on OkHttp's worker thread. It
 * then wraps the success view call in a Runnable for onUiThread. The album load is a reactive
 * stream with the shared scheduler transformer and bindAutoDispose. Its result and error consumers
 * map codes and exceptions to view callbacks, and each calls hideLoading. Both paths read mView,
 * so the view must be attached.
 */
package com.talrenia.yubuild.activity.enterprise.presenter;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseAlbumResponse;
import com.talrenia.netlib.contract.EnterpriseInfoContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.EnterpriseInfoModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.enterprise.view.EnterpriseAlbumView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;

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
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class EnterpriseAlbumPresenter extends BasePresenter<EnterpriseAlbumView> {
    /**
     * Used only by getEnterpriseAlbum; the upload goes straight to OkHttp instead.
     */
    private EnterpriseInfoContract model = new EnterpriseInfoModel();

    /**
     * Sends one photo as a multipart form with type "16"; the reply reaches onUploadSuccess only
     * when its JSON has success true, and any other outcome shows the failure message.
     */
    public void uploadAlbumImg(Photo photo) {
        OkHttpClient client = new OkHttpClient();
        File file = new File(photo.path);

        // The progress listener is empty, so nothing is reported while the album photo is sent.
        RequestBody requestBody = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long total) {
            }
        });

        // "file" carries the bytes under the photo name, "type" is "16", and "name" repeats the
        // photo name as a plain field.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, requestBody)
                .addFormDataPart("type", "16")
                .addFormDataPart("name", photo.name)
                .build();

        // The token is concatenated at build time; a token changed afterwards does not affect this
        // request.
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(body)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        // The catch covers only errors raised while queuing; failures of the exchange itself
        // arrive in onFailure.
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // An HTTP error status is delivered to onResponse instead; only an exchange
                    // that never completes, such as a timeout, ends here.
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body is read into a string once; a read error is caught below just
                        // like a parse error.
                        String message = response.body().string();

                        // Parse failures, like success false, are reported as an upload failure;
                        // optJSONObject yields null when data is absent or not an object.
                        JSONObject obj = new JSONObject(message);
                        if (obj.optBoolean("success")) {
                            // This code runs on an OkHttp worker thread, so the success callback
                            // is wrapped in a Runnable and handed to onUiThread rather than called
                            // directly.
                            onUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // obj is effectively final and captured by the Runnable, so
                                    // run works on the same parsed reply after the worker thread
                                    // moves on.
                                    mView.onUploadSuccess(obj.optJSONObject("data"));
                                }
                            });
                        } else {
                            onMsgOnUiThread("上传图片失败");
                        }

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

    public void getEnterpriseAlbum() {
        // Loads the album list and passes the data list to onGetEnterpriseAlbumSuccess as
        // returned.
        model.getEnterpriseAlbum()
                .compose(RxScheduler.<BaseResponse<List<EnterpriseAlbumResponse>>>Flo_io_main())
                .as(mView.<BaseResponse<List<EnterpriseAlbumResponse>>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<EnterpriseAlbumResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<EnterpriseAlbumResponse>> response) throws Exception {
                        // Codes other than success, server error and need-login reach no view
                        // callback besides hideLoading.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetEnterpriseAlbumSuccess(response.getData());
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        {
                            // Loading is hidden before branching; a SocketTimeoutException goes to
                            // onNetError and any other throwable to onError.
                            mView.hideLoading();
                            if (e instanceof SocketTimeoutException) {
                                mView.onNetError();
                            } else {
                                mView.onError(e);
                            }
                        }
                    }
                });
    }

}

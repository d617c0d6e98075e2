package com.talrenia.yubuild.activity.supplier.presenter;

import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.SelectSuppliersModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.activity.supplier.view.SignBoardView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Uploads an image file as a multipart form directly through OkHttp instead of through the model.
 */
public class SignBoardPresenter extends BasePresenter<SignBoardView> {
    private SelectSuppliersContract model;

    public SignBoardPresenter() {
        model = new SelectSuppliersModel();
    }

    // file 本地图片，name 上传时使用的文件名
    public void uploadAlbumImg(final File file, String name) {
        // A new client is built on every upload, so it shares no connection pool with other
        // OkHttpClient instances.
        OkHttpClient client = new OkHttpClient(); //开启异步上传
        FileProgressRequestBody fileRequestBody = new FileProgressRequestBody(file, "image/png",
                new FileProgressRequestBody.ProgressListener() {
                    @Override
                    public void transferred(long bytesRead, long contentLength) {
                    }
                });

        //构造requestbody
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", name, fileRequestBody)
                .addFormDataPart("type", "7")
                .addFormDataPart("name", name)
                .build();
        //构造请求
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)//地址
                .post(body) //添加请求体
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)//添加 Authorization 信息
                .build();
        //发送请求获取响应
        try {
            // enqueue returns at once, so this try only covers queuing. Both callbacks run on an
            // OkHttp worker thread, not the main thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure clears loading and shows a fixed message.
                    onUploadFailed();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String responseText = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseText);
                        // optBoolean gives false when "success" is missing or is not a boolean.
                        // That case is reported like a transport failure.
                        boolean isSuccess = jsonObject.optBoolean("success");
                        if (isSuccess) {
                            // optJSONObject returns null when "data" is absent or is not an
                            // object, and the view receives that null.
                            onUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onUploadSuccess(jsonObject.optJSONObject("data"));
                                }
                            });
                        } else {
                            onUploadFailed();
                        }
                    } catch (Exception e) {
                        // A body that fails to read or parse is printed, then reported like a
                        // transport failure.
                        e.printStackTrace();
                        onUploadFailed();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OkHttp calls back on its own thread, so the failure message (a toast) is posted to the UI
     * thread. A view detached by then is not told.
     */
    private void onUploadFailed() {
        onUiThread(new Runnable() {
            @Override
            public void run() {
                mView.hideLoading();
                mView.onMsg("上传图片失败");
            }
        });
    }

}

/*
 * Backs the construction detail screen that records a completed job. addConstructionComplete sends
 * a ConstructionCompleteAddRequest through ConstructionModel and converts the reply code or error
 * into view callbacks after hiding the loader. uploadCertificateImg posts a photo as a multipart
 * form straight to Constants.UPLOAD_FILE, using its own OkHttpClient and a Bearer token header.
 * Its asynchronous callback parses the JSON reply and moves the success call onto the UI thread
 * with onUiThread, while failures go through onMsgOnUiThread.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.ConstructionCompleteAddRequest;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.ConstructionDetailView;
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

/**
 * 施工详情presenter
 */
public class ConstructionDetailPresenter extends BasePresenter<ConstructionDetailView> {
    /**
     * Used by the request method only; the upload talks to the server directly.
     */
    private ConstructionContract model = new ConstructionModel();

    /**
     * 新增施工完成
     */
    public void addConstructionComplete(ConstructionCompleteAddRequest request) {
        //创建被观察者
        model.addConstructionComplete(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Hidden first so every code, handled or not, clears the indicator.
                        mView.hideLoading();
                        // OK means success with no payload; the server-error code shows its
                        // message and the login code prompts sign-in; other codes stay silent.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onAddConstructionCompleteSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only SocketTimeoutException counts as a network error; an
                        // UnknownHostException, for example, goes to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 上传图片
     * @param photo
     */
    public void uploadCertificateImg(Photo photo) {
        // A separate client per upload; the file at photo.path is sent with a PNG media type.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        File file = new File(photo.path);
        FileProgressRequestBody body = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long total) {

            }
        });
        // Form fields: the file under the key file, type fixed at 11, and name repeated from
        // photo.name.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, body)
                .addFormDataPart("type", "11")
                .addFormDataPart("name", photo.name).build();
        // Authorization uses DomainConstants.TOKEN as a bearer token; the target is the upload
        // URL, not a model endpoint.
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(requestBody)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        try {
            // Both callbacks arrive off the UI thread, which is why each view call here is wrapped
            // for the UI thread.
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A null body or malformed JSON throws inside this try and ends in the
                        // failure message.
                        String responseStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // Only success true reaches onUploadSuccess; false, a missing flag or a body
                        // that fails to parse is reported as an upload failure.
                        if (jsonObject.optBoolean("success")) {
                            // The Runnable captures the parsed object and reads data on the UI
                            // thread; a data value that is not an object arrives as null.
                            onUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onUploadSuccess(jsonObject.optJSONObject("data"));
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
            // Reached only if enqueue itself throws; the error is printed without notifying the
            // view.
            e.printStackTrace();
        }
    }
}

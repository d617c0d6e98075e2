/*
 * Presents the booking and construction-entry screen. operationProgress submits an
 * OperationProgressRequest through ConstructionModel and turns the response code into a success,
 * message or login callback; errors become onNetError or onError. uploadCertificateImg posts a
 * photo directly with OkHttp as a multipart form to Constants.UPLOAD_FILE. It reports back through
 * onUploadCertificateSuccess or a fixed failure text. The network call and the upload are
 * independent and can be in flight at the same time.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.suppliers.OperationProgressRequest;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.BookingAcceptanceView;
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
 * 提交预约及施工进场
 */
public class BookingAcceptancePresenter extends BasePresenter<BookingAcceptanceView> {
    /**
     * Model used for operationProgress only; the upload goes around it.
     */
    private ConstructionContract model = new ConstructionModel();

    /**
     * 提交预约及施工进场
     * @param request
     */
    public void operationProgress(OperationProgressRequest request) {
        model.operationProgress(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Three codes are handled; any other code produces no callback besides
                        // hiding the loader.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onOperationProgressSuccess();
                        } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Unlike the error path, loading is hidden after the branch, so the view's
                        // success, message or login handler runs while the indicator is still up.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only a socket timeout counts as a network error; other throwables,
                        // including other IO failures, reach onError.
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
     *
     * @param photo
     */
    public void uploadCertificateImg(Photo photo) {
        // Each call creates a fresh OkHttpClient and reads the file from photo.path with a PNG
        // media type.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        File file = new File(photo.path);
        FileProgressRequestBody body = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long total) {

            }
        });
        // The type field is sent as 22 here; the file part and the name field both use photo.name.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, body)
                .addFormDataPart("type", "22")
                .addFormDataPart("name", photo.name).build();
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(requestBody)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        try {
            // The callback runs off the UI thread, so failure text goes through onMsgOnUiThread.
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The whole body is read into a string before parsing; a missing body or
                        // invalid JSON throws and is reported as a failed upload below.
                        String responseStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // Success true reaches the view through onUploadCertificateSuccess;
                        // false, a missing flag or an unparseable body shows a fixed message.
                        if (jsonObject.optBoolean("success")) {
                            // A reply whose data is not a JSON object passes null to the view,
                            // because optJSONObject returns null in that case.
                            mView.onUploadCertificateSuccess(jsonObject.optJSONObject("data"));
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
            // Catches only exceptions from enqueue itself; these are printed and no message
            // reaches the view.
            e.printStackTrace();
        }
    }

    public void stayConstruction(String bookingdate, String bookingid, String status) {

    }
}

/*
 * Connects the enterprise-info screen to the network: it uploads a logo with a hand-built OkHttp
 * multipart request, and loads or edits enterprise info through the model's reactive streams. The
 * upload result arrives on an OkHttp callback and reaches mView only through the onUiThread and
 * onMsgOnUiThread helpers. The reactive calls are composed with RxScheduler.Flo_io_main and bound
 * with mView.bindAutoDispose before subscribing. Both reactive methods map the response code the
 * same way: success goes to the matching view callback, server error to onMsg and login-required
 * to needLogin, and then hideLoading runs whatever the outcome.
 */
package com.talrenia.yubuild.activity.enterprise.presenter;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.enterprise.EnterpriseInfoRequest;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseInfoResponse;
import com.talrenia.netlib.contract.EnterpriseInfoContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.EnterpriseInfoModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.enterprise.view.EnterpriseInfoView;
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
import okhttp3.Response;

import org.json.JSONObject;

public class EnterpriseInfoPresenter extends BasePresenter<EnterpriseInfoView> {

    /**
     * Builds the request streams for both reactive methods; each presenter creates its own
     * instance.
     */
    private EnterpriseInfoContract model = new EnterpriseInfoModel();

    /**
     * Posts photo.path as a multipart form. The result arrives asynchronously. The view gets
     * onUploadLogoSuccess when the body's "success" flag is true, and a failure message otherwise.
     */
    public void uploadLogoImg(Photo photo){
        // A new client is built for each upload, so this call shares no connection pool or
        // settings with other clients.
        OkHttpClient client = new OkHttpClient();
        File file = new File(photo.path);
        // The file part is labelled image/png whatever the photo's actual format.
        FileProgressRequestBody requestBody = new FileProgressRequestBody(file , "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long contentLength) {

            }
        });

        // There are three form fields: the file under "file" with photo.name as its filename, a
        // fixed "type" value of 9, and the name again as plain text.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, requestBody)
                .addFormDataPart("type", "9")
                .addFormDataPart("name", photo.name)
                .build();

        // DomainConstants.TOKEN is read here, when the request is built, so a token changed
        // afterwards does not affect this upload.
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(body)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        try {
            // enqueue returns at once, and one of onFailure or onResponse later runs on an OkHttp
            // background thread. That is why view calls go through the UI-thread helpers.
            client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Transport failures such as no connection, a timeout or a cancelled
                            // call all end in the same fixed failure message.
                            onMsgOnUiThread("上传图片失败");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                // The HTTP status is not checked. The body is read whole and must
                                // parse as JSON, or the parse throws and the catch below reports
                                // failure.
                                String string = response.body().string();
                                JSONObject object = new JSONObject(string);
                                // optBoolean yields false when "success" is absent or not a
                                // boolean, so any other body is reported as an upload failure.
                                if (object.optBoolean("success")) {
                                    onUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // optJSONObject gives null when "data" is missing or
                                            // is not an object, so the view can receive null.
                                            mView.onUploadLogoSuccess(object.optJSONObject("data"));
                                        }
                                    });
                                } else {
                                    onMsgOnUiThread("上传图片失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A parse error and a null body end up here alike and become the
                                // same failure message.
                                onMsgOnUiThread("上传图片失败");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the edited fields. Only HTTP_OK, HTTP_SERVER_ERROR and HTTP_NEED_LOGIN trigger a view
     * callback; any other code just hides the loading state.
     */
    public void editEnterpriseInfo(EnterpriseInfoRequest params){
        model.editEnterpriseInfo(params)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse apiResponse) throws Exception {
                        if (apiResponse.getCode() == DomainConstants.HTTP_OK){
                            mView.onEditEnterpriseInfoSuccess();
                        } else if (apiResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(apiResponse.getMessage());
                        } else if (apiResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        // Runs after every branch, unmatched codes included, so each delivered
                        // response clears the loading state.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Only SocketTimeoutException counts as a network error; other IO errors,
                        // such as an unknown host, go to onError.
                        if (throwable instanceof SocketTimeoutException){
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Fetches enterprise info and, on HTTP_OK, hands apiResponse.getData() to the view, with the
     * same code and error handling as editEnterpriseInfo.
     */
    public void getEnterpriseInfo(){
        model.getEnterpriseInfo()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<EnterpriseInfoResponse>>() {
                    @Override
                    public void accept(BaseResponse<EnterpriseInfoResponse> apiResponse) throws Exception {
                        if (apiResponse.getCode() == DomainConstants.HTTP_OK){
                            mView.onGetEnterpriseInfoSuccess(apiResponse.getData());
                        } else if (apiResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(apiResponse.getMessage());
                        } else if (apiResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException){
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

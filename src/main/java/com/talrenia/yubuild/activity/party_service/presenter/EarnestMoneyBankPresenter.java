/*
 * Serves an earnest-money screen with three operations: uploading a certificate image, loading
 * earnest-money info for an id, and submitting a unified-service request. The upload does not use
 * the ServiceRecordModel. It posts a multipart form directly through OkHttp, judges success from
 * the JSON body, and switches back to the UI thread for view calls. The other two operations use
 * the model's streams with the shared response-code dispatch, where each outcome ends with
 * hideLoading.
 */
package com.talrenia.yubuild.activity.party_service.presenter;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.party_service.UnifyServiceRequest;
import com.talrenia.netlib.bean.response.party_service.EarnestMoneyBankResponse;
import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.party_service.view.EarnestMoneyBankView;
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

public class EarnestMoneyBankPresenter extends BasePresenter<EarnestMoneyBankView> {
    private ServiceRecordContract model = new ServiceRecordModel();
    /**
     * Takes the image from photo.path and sends photo.name both as the file name and as the
     * separate name field.
     */
    public void uploadCertificateImg(Photo photo){
        // A new client is built for each upload rather than shared.
        OkHttpClient okHttpClient = new OkHttpClient();
        File file = new File(photo.path);
        FileProgressRequestBody fileRequest = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long totalSize) {
            }
        });
        // The form has three parts: the file under the key file, a fixed type value of 22, and the
        // name.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file",photo.name,fileRequest)
                .addFormDataPart("type","22")
                .addFormDataPart("name",photo.name)
                .build();
        // The bearer header reads DomainConstants.TOKEN when the request is built, so the token
        // must already be set before the upload starts.
        Request request = new Request.Builder().url(Constants.UPLOAD_FILE)
                .post(multipartBody)
                .addHeader("authorization","Bearer "+ DomainConstants.TOKEN)
                .build();
        // This try covers only building and enqueueing the call; the callbacks run later on an
        // OkHttp background thread, outside it.
        try {
            okHttpClient.newCall(request).enqueue(new Callback() {
                // Network failures, such as no connection, show the fixed message on the UI
                // thread.
                @Override public void onFailure(Call call, IOException e) {
                    onMsgOnUiThread("上传图片失败");
                }
                @Override public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // body().string() consumes the body, so it can be read only once. Success
                        // is taken from the JSON "success" flag, not the HTTP status. A false
                        // flag, non-JSON text or a parse error shows the fixed failure message.
                        String responseStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (jsonObject.optBoolean("success")){
                            onUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // optJSONObject yields null when data is missing or not an
                                    // object, so the view can receive null here.
                                    mView.onUploadCertificateSuccess(jsonObject.optJSONObject("data"));
                                }
                            });
                        } else {
                            onMsgOnUiThread("上传图片失败");
                        }
                    } catch (Exception e) {
                        // Catching here keeps a read or parse exception inside the callback
                        // instead of letting it propagate out of onResponse.
                        e.printStackTrace();
                        onMsgOnUiThread("上传图片失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }    /**
     * Fetches earnest-money info for an id. The explicit type arguments fix
     * BaseResponse<EarnestMoneyBankResponse> through the whole chain.
     */
    public void getEarnestMoneyInfo(String id){
        // HTTP_OK hands over the data, HTTP_SERVER_ERROR shows the server message, and
        // HTTP_NEED_LOGIN asks for login.
        model.getEarnestMoneyInfo(id)
                .compose(RxScheduler.<BaseResponse<EarnestMoneyBankResponse>>Flo_io_main())
                .as(mView.<BaseResponse<EarnestMoneyBankResponse>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<EarnestMoneyBankResponse>>() {
                               @Override
                               public void accept(BaseResponse<EarnestMoneyBankResponse> response) throws Exception {
                                   if (response.getCode() == DomainConstants.HTTP_OK){
                                       // The data object goes to the view unchecked.
                                       mView.onGetEarnestMoneyInfoSuccess(response.getData());
                                   }else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(response.getMessage());
                                   }else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                                       mView.needLogin();
                                   }
                                   // Hides the loader even when the code matched no branch, so an
                                   // unknown code ends silently.
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   // Timeouts go to onNetError; any other throwable is handed to
                                   // onError.
                                   if (throwable instanceof SocketTimeoutException){
                                       mView.onNetError();
                                   }else {
                                       mView.onError(throwable);
                                   }
                               }
                           }
                );
    }
    /**
     * Submits the request through the model; the raw BaseResponse type leaves the payload untyped.
     */
    public void submitUnifyService(UnifyServiceRequest request){
        model.submitUnifyService(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse response) throws Exception {
                                   if (response.getCode() == DomainConstants.HTTP_OK){
                                       // The whole response, not just its data, is passed to the
                                       // view on success.
                                       mView.onSubmitUnifyServiceSuccess(response);
                                   }else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                                       mView.onMsg(response.getMessage());
                                   }else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN){
                                       mView.needLogin();
                                   }
                                   // The loader is hidden for every code, after whichever branch
                                   // ran.
                                   mView.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.hideLoading();
                                   if (throwable instanceof SocketTimeoutException){
                                       mView.onNetError();
                                   }else {
                                       mView.onError(throwable);
                                   }
                               }
                           }
                );
    }
}

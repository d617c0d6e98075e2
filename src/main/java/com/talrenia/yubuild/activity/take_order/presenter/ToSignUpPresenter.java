/*
 * Handles the sign-up steps for an order: the sign-up request itself, uploading a certificate
 * image and fetching the deposit and bank information. The sign-up and deposit requests use the
 * shared TakeOrderContract model with the usual Rx chain and sort the reply by code. The image
 * upload skips the model and posts a multipart form directly with OkHttp. Its callbacks arrive on
 * OkHttp's own thread, so results are posted to the UI thread. The volatile uploadCall field is
 * shared between the calling thread and those callbacks. Only the upload stored in it may report
 * success or failure, so a newer upload silences any older one.
 */
package com.talrenia.yubuild.activity.take_order.presenter;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.party_service.EarnestMoneyBankResponse;
import com.talrenia.netlib.contract.TakeOrderContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.TakeOrderModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.take_order.view.ToSignUpView;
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

public class ToSignUpPresenter extends BasePresenter<ToSignUpView> {
    private TakeOrderContract model = new TakeOrderModel();
    /**
     * The latest upload. Only its answer reaches the view, so an older upload that ends later
     * cannot hand its file id to the newer image.
     */
    private volatile Call uploadCall;

    //报名
    public void signUpAdd(String orderId, String buildStaffId) {
        model.signUpAdd(orderId, buildStaffId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse base) throws Exception {
                        if (base.getCode() == DomainConstants.HTTP_OK) {
                            mView.onSignUpAddSuccess();
                        } else if (base.getCode() == DomainConstants.HTTP_406) {
                            mView.onSignUpAddMsgSuccess(base.getMessage());
                        } else if (base.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(base.getMessage());
                        } else if (base.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Loading is hidden after whichever branch ran, and also for codes that
                        // match none of them.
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

    public void uploadCertificateImg(Photo imgPath) {
        // Each upload builds a new OkHttpClient with default settings, separate from the client
        // the model uses.
        OkHttpClient client = new OkHttpClient();
        File file = new File(imgPath.path);
        FileProgressRequestBody requestBody = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long total) {
            }
        });
        // The form sends the file under "file" with the photo's name as its file name, a fixed
        // "type" value, and the photo's name again as "name".
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", imgPath.name, requestBody)
                .addFormDataPart("type", "19")
                .addFormDataPart("name", imgPath.name)
                .build();
        // The token is read from DomainConstants.TOKEN when the request is built, so a later token
        // change does not affect an upload that is already queued.
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(body)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        try {
            // The call is stored before it is enqueued, so its callbacks can compare themselves
            // against the field. For example, if upload A is started and then upload B, the field
            // holds B. When A's reply arrives, call == uploadCall is false, so A's result is
            // dropped without a message.
            uploadCall = client.newCall(request);
            uploadCall.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onUploadFailed(call);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The HTTP status is never checked. The result depends only on the JSON
                        // body's success field. A null body or invalid JSON throws here and is
                        // handled by the catch below.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // optBoolean yields false when "success" is missing, so such a reply
                        // counts as failed and is reported as one.
                        boolean success = jsonObject.optBoolean("success");
                        // A successful reply from an upload that has since been replaced falls to
                        // the else branch. onUploadFailed then ignores it, because it is no longer
                        // the latest call.
                        if (success && call == uploadCall) {
                            onUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // optJSONObject yields null when "data" is missing or is not
                                    // an object, so the view may receive null.
                                    mView.onUploadCertificateSuccess(jsonObject.optJSONObject("data"));
                                }
                            });
                        } else {
                            onUploadFailed(call);
                        }
                    } catch (Exception e) {
                        // A body that cannot be parsed as JSON is logged and reported as a
                        // failed upload.
                        e.printStackTrace();
                        onUploadFailed(call);
                    }
                }
            });
        } catch (Exception e) {
            // Only failures while creating or enqueuing the call land here. They are logged and
            // the view is not told.
            e.printStackTrace();
        }
    }

    /**
     * OkHttp calls back on its own thread, so the failure message (a toast) is posted to the UI
     * thread. Only the latest upload's failure is reported, as only its answer reaches the view.
     */
    private void onUploadFailed(Call call) {
        // Calls are compared by identity, so only the most recently started upload can show the
        // failure toast.
        if (call != uploadCall) {
            return;
        }
        onMsgOnUiThread("上传图片失败");
    }

    //报名获取凭证和银行信息
    public void getEarnestMoneyInfo(String sceneLogId){
        // The scene log id is passed unchanged. A successful reply hands the deposit and bank data
        // to the view.
        model.getEarnestMoneyInfo(sceneLogId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<EarnestMoneyBankResponse>>() {
                    @Override
                    public void accept(BaseResponse<EarnestMoneyBankResponse> response) throws Exception {
                        // The same code sorting as the sign-up request applies, except that there
                        // is no HTTP_406 branch, so that code only hides loading.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetEarnestMoneyInfoSuccess(response.getData());
                        } else if(response.getCode() == DomainConstants.HTTP_SERVER_ERROR){
                            mView.onMsg(response.getMessage());
                        } else if(response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A timeout shows the network error, and any other throwable is passed to
                        // onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

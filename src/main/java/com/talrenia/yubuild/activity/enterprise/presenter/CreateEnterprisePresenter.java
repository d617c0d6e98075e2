/*
 * Drives enterprise creation: it uploads picked photos directly over OkHttp and sends the
 * enterprise form and dictionary lookups through CreateEnterpriseModel as reactive streams. Each
 * upload posts a multipart form with the file, a numeric type field and the photo name to
 * Constants.UPLOAD_FILE with a bearer token. The logo and license uploads then parse the JSON
 * reply and report success to their own view callbacks. The model-based calls share one pattern:
 * the scheduler transformer, bindAutoDispose on the view, a code-based result handler and an
 * exception-based error handler, each calling hideLoading. Every method reads mView, so the view
 * must be attached first.
 */
package com.talrenia.yubuild.activity.enterprise.presenter;

import android.util.Log;

import com.bumptech.glide.load.HttpException;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictRequest;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.enterprise.CreateEnterpriseRequest;
import com.talrenia.netlib.contract.CreateEnterpriseContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.CreateEnterpriseModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.enterprise.view.CreateEnterpriseView;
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

/**
 * description: 创建企业
 */
public class CreateEnterprisePresenter extends BasePresenter<CreateEnterpriseView> {
    /**
     * A single model instance serves createEnterprise and both dictionary lookups.
     */
    private CreateEnterpriseContract model = new CreateEnterpriseModel();

    /**
     * Posts the photo as a multipart form with type "9", logging transfer progress as it goes; a
     * failed exchange reaches the view through onMsg.
     */
    public void uploadImg(Photo photo) {
        // Each call builds its own client, so nothing is shared between uploads.
        OkHttpClient client = new OkHttpClient();
        // Constructing the File does not touch the disk, so a bad photo.path is not caught at this
        // point.
        File file = new File(photo.path);

        RequestBody requestBody = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long total) {
                // Logs the sent share as a whole percent after a leading "%". For example, 512 of
                // 2048 bytes gives 0.25 * 100 = 25, logged as "%25". With total 0 the double
                // division yields NaN or Infinity, which the int cast turns into 0 or
                // Integer.MAX_VALUE.
                Log.e("TAG", "%" + (int) ((double) num / total * 100.0));
            }
        });

        // The form carries three parts: the bytes under "file" with the photo name as filename,
        // the type "9", and the name again as a plain field.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, requestBody)
                .addFormDataPart("type", "9")
                .addFormDataPart("name", photo.name)
                .build();

        // TOKEN is read here, so a later change to it does not alter a request already built; a
        // null token becomes the literal text "Bearer null".
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(body)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        // enqueue returns at once and the reply arrives on an OkHttp worker thread. This catch
        // covers only errors thrown while enqueuing; network failures go to onFailure.
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mView.onMsg("上传图片失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the logo with the same form as uploadImg, type "9", but without progress output. It
     * hands the reply's data object to onUploadLogoSuccess.
     */
    public void uploadLogoImg(Photo photo) {
        OkHttpClient client = new OkHttpClient();
        File file = new File(photo.path);

        RequestBody requestBody = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long total) {
            }
        });

        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, requestBody)
                .addFormDataPart("type", "9")
                .addFormDataPart("name", photo.name)
                .build();

        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(body)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // An HTTP error status still arrives in onResponse; only an exchange that
                    // never completes, such as a timeout or lost connection, ends here.
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once; unless the JSON carries success true,
                        // the view gets the failure message.
                        String message = response.body().string();

                        // A non-JSON body throws and is reported as an upload failure;
                        // optJSONObject yields null when data is absent or not an object.
                        JSONObject obj = new JSONObject(message);
                        if (obj.optBoolean("success")) {
                            mView.onUploadLogoSuccess(obj.optJSONObject("data"));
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

    /**
     * Uploads a license photo the same way as the logo but with type "14", passing the reply's
     * data object to onUploadLicenseSuccess. Every failure path ends in the upload-failure
     * message.
     */
    public void uploadLicenseImg(Photo photo) {
        OkHttpClient client = new OkHttpClient();
        File file = new File(photo.path);

        RequestBody requestBody = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long total) {
            }
        });

        // Only the type value "14" differs from the form built in uploadLogoImg.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, requestBody)
                .addFormDataPart("type", "14")
                .addFormDataPart("name", photo.name)
                .build();

        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(body)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // string() reads the whole body into memory and can be called once. An
                        // IOException while reading is caught below and reported like any failed
                        // upload.
                        String message = response.body().string();

                        // A reply that is not a JSON object makes this throw JSONException, which
                        // the catch turns into the failure message.
                        JSONObject obj = new JSONObject(message);
                        // optBoolean gives false when "success" is missing or not a boolean, and
                        // accepts the string "true" in any case. For example,
                        // {"success":"TRUE","data":{...}} passes the data on, while {"data":{...}}
                        // alone shows the failure message.
                        if (obj.optBoolean("success")) {
                            mView.onUploadLicenseSuccess(obj.optJSONObject("data"));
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

    /**
     * Submits the enterprise form; on success the whole BaseResponse, not just its data, goes to
     * onCreateEnterpriseSuccess.
     */
    public void createEnterprise(CreateEnterpriseRequest requestBody) {
        model.createEnterprise(requestBody)
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Codes other than the three checked fall through to hideLoading alone, so
                        // the view shows no message for them.
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onCreateEnterpriseSuccess(response);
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
                            // Loading is cleared before the exception type is examined. A
                            // SocketTimeoutException maps to onNetError, and a throwable of
                            // neither checked type goes to onError.
                            mView.hideLoading();
                            if (e instanceof SocketTimeoutException) {
                                mView.onNetError();
                            } else if (e instanceof HttpException) {
                                ((HttpException) e).getStatusCode();
                            } else {
                                mView.onError(e);
                            }
                        }

                    }
                });
    }

    /**
     * Requests the dictionary entries whose type code is "scale" and delivers the list to
     * onGetDictScaleSuccess.
     */
    public void getDictScale() {
        DictRequest request = new DictRequest();
        request.setDictTypeCode("scale");
        model.getDictscale(request)
                .compose(RxScheduler.<BaseResponse<List<DictResponse>>>Flo_io_main())
                .as(mView.<BaseResponse<List<DictResponse>>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<DictResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictResponse>> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // The list is passed on exactly as getData returns it; no emptiness
                            // check happens here.
                            mView.onGetDictScaleSuccess(response.getData());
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
                            mView.hideLoading();
                            if (e instanceof SocketTimeoutException) {
                                mView.onNetError();
                            } else if (e instanceof HttpException) {
                                ((HttpException) e).getStatusCode();
                            } else {
                                mView.onError(e);
                            }

                        }
                    }
                });
    }

    /**
     * Fetches the "nature" dictionary through the same getDictscale model call used for scale. The
     * two lookups differ only in the dictTypeCode sent and the success callback.
     */
    public void getDictType() {
        DictRequest request = new DictRequest();
        request.setDictTypeCode("nature");
        model.getDictscale(request)
                .compose(RxScheduler.<BaseResponse<List<DictResponse>>>Flo_io_main())
                .as(mView.<BaseResponse<List<DictResponse>>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<DictResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictResponse>> response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            // Delivering to onGetDictTypeSuccess keeps the nature list apart from
                            // the scale list, even though the model call is the same.
                            mView.onGetDictTypeSuccess(response.getData());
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
                            mView.hideLoading();
                            if (e instanceof SocketTimeoutException) {
                                mView.onNetError();
                            } else if (e instanceof HttpException) {
                                ((HttpException) e).getStatusCode();
                            } else {
                                mView.onError(e);
                            }

                        }
                    }
                });
    }
}

/*
 * Drives the create-engineering screen with drawings and passes each outcome to
 * CreateHaveDrawingView. It fetches the entrust contract, the address list and two dictionary
 * lists, submits the new engineering, uploads drawing and certificate images, and downloads a
 * template file. The Rx-based calls share one model and the same reply handling: code-based
 * callbacks followed by hideLoading, with timeouts split from other errors. The two image uploads
 * bypass the model and post multipart forms to Constants.UPLOAD_FILE with OkHttp, using the static
 * DomainConstants.TOKEN as bearer token. Drawing progress is reported through Handler messages
 * tagged with the list position.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.litesuits.common.utils.HandlerUtil;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictRequest;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.contract.engineering.CreateNoDrawingContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.engineering.CreateNoDrawingModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.CreateHaveDrawingView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.entity.UploadDrawing;
import com.talrenia.yubuild.utils.downloadfile.DownloadListener;
import com.talrenia.yubuild.utils.downloadfile.DownloadUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class CreateHaveDrawingPresenter extends BasePresenter<CreateHaveDrawingView> {
    /**
     * One CreateNoDrawingModel serves every Rx request here, including the dictionary lookups; the
     * uploads and the template download do not use it.
     */
    private CreateNoDrawingContract model=new CreateNoDrawingModel();

    public void getEntrustContract(String address){
        model.getEntrustContract(address)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        int code = baseResponse.getCode();
                        if (code == DomainConstants.HTTP_OK) {
                            // The untyped reply data is handed over in its toString form, so the
                            // view receives a string and not a parsed object.
                            mView.onGetEntrustContractSuccess(baseResponse.getData().toString());
                        } else if (code == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        }else if (code == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs after any code, including codes that produce no other callback, so
                        // the loading state always ends on a reply.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clearing the indicator before branching leaves the screen idle for both
                        // error kinds; the same split recurs in every Rx call in this class.
                        mView.hideLoading();
                        if(throwable instanceof  SocketTimeoutException){
                            mView.onNetError();
                        }else{
                            mView.onError(throwable);
                        }
                    }
                });
    }

    public void getAddressList(){
        model.getAddressList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<AddressListResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<AddressListResponse>> listBaseResponse) throws Exception {
                        int code = listBaseResponse.getCode();
                        if (code == DomainConstants.HTTP_OK) {
                            // The list from the reply is passed to the view as returned, without
                            // filtering or sorting here.
                            mView.onGetAddressListSuccess(listBaseResponse.getData());
                        } else if (code == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        }else if (code == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if(throwable instanceof  SocketTimeoutException){
                            mView.onNetError();
                        }else{
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Uploads one drawing file and reports progress for the list item at position through handler;
     * uploadDrawing must carry a file path and a display name, and its progress field is updated
     * as bytes are sent.
     */
    public void uploadDrawingImg(UploadDrawing uploadDrawing, int position, Handler handler){
        OkHttpClient client = new OkHttpClient();
        // A new client is built for each upload, with connect, call, read and write timeouts of 15
        // minutes each, so large drawings get far longer limits than OkHttp's default connect,
        // read and write timeouts.
        client = client.newBuilder().connectTimeout(15, TimeUnit.MINUTES).callTimeout(15, TimeUnit.MINUTES).readTimeout(15, TimeUnit.MINUTES).writeTimeout(15, TimeUnit.MINUTES).build();
        //文件
        File file = new File(uploadDrawing.getFile());
        FileProgressRequestBody body = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long contentLength) {
                // Whole percent of bytes written so far, truncated by the int cast: 512 of 2048
                // bytes gives 0.25 * 100 = 25.
                int progressValue = (int) (((double)num / contentLength) * 100);

                try {
                    // The percentage is stored on the item before any message is sent, so the item
                    // holds the latest value even when the check below sends nothing.
                    uploadDrawing.setProgress(progressValue);
                    // Values 0 to 100 pass this check, and each passing call sends its own
                    // message, so the handler can receive many messages for one upload.
                    if (progressValue<101){
                        Message message = handler.obtainMessage();
                        // The message carries what 222 and the caller's position in arg1, and is
                        // delivered 20 ms later on the handler's thread.
                        message.what=222;
                        message.arg1=position;
                        handler.sendMessageDelayed(message,20);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //构造RequestBody:MultipartBody
        MultipartBody multipartBody = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .addFormDataPart("type", "1")//要上传的图片类型
                .addFormDataPart("name", uploadDrawing.getFileName())
                .build();

        //request
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(multipartBody)
                .addHeader("authorization","Bearer "+ DomainConstants.TOKEN)
                .build();

        // Only exceptions thrown while enqueuing are caught here; the outcome of the request
        // arrives later in the callback on an OkHttp thread.
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Runs on an OkHttp worker thread, so the message is posted to the UI thread.
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // optBoolean yields false when "success" is missing or not a boolean. Such
                        // responses, and any parse error below, are reported as a failed upload.
                        final Boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            // On success the view callback runs on a newly started thread. It
                            // receives the reply's data object (null when data is missing or not
                            // an object, per optJSONObject) together with the position.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onUploadDrawingImgSuccess(jsonObject.optJSONObject("data"),position);
                                }
                            }).start();
                        } else {
                            onMsgOnUiThread("上传图片失败");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        onMsgOnUiThread("上传图片失败");
                    }
                }
            });
        }catch (Exception es){
            es.printStackTrace();
        }
    }

    /**
     * Submits the filled-in request through the model; on success the reply data is handed to the
     * view as a string, the same way as in getEntrustContract.
     */
    public void createEngineering(CreateNoDrawingRequest request){
        model.createEngineering(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        int code = baseResponse.getCode();
                        if (code == DomainConstants.HTTP_OK) {
                            mView.onCreateEngineeringSuccess(baseResponse.getData().toString());
                        } else if (code == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        }else if (code == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if(throwable instanceof  SocketTimeoutException){
                            mView.onNetError();
                        }else{
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Uploads one certificate photo with a plain OkHttpClient and its default timeouts, unlike the
     * 15-minute drawing upload. Progress is not tracked. The form fields are file, type 22 and
     * name, and both the file name and the name field come from photo.name.
     */
    public void uploadCertificateImg(Photo photo){
        OkHttpClient client = new OkHttpClient();
        //文件
        File file = new File(photo.path);
        FileProgressRequestBody body = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long contentLength) {
            }
        });
        //构造RequestBody:MultipartBody
        MultipartBody multipartBody = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, body)
                .addFormDataPart("type", "22")
                .addFormDataPart("name", photo.name)
                .build();

        //request
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(multipartBody)
                .addHeader("authorization","Bearer "+ DomainConstants.TOKEN)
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
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        final Boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            // Here the success callback is posted through
                            // HandlerUtil.runOnUiThread, and only the data object is passed, since
                            // there is no list position.
                            HandlerUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onUploadCertificateSuccess(jsonObject.optJSONObject("data"));
                                }
                            });
                        } else {
                            onMsgOnUiThread("上传图片失败");
                        }
                    }catch (Exception e){
                        // Read and parse errors are printed and then reported with the same
                        // failure message as a failed request.
                        e.printStackTrace();
                        onMsgOnUiThread("上传图片失败");
                    }
                }
            });
        }catch (Exception es){
            es.printStackTrace();
        }
    }

    /**
     * Loads the unit_nature dictionary: the request names only the type code, and the returned
     * entries go to onGetDictUnitNatureSuccess.
     */
    public void getDictUnitNature(){
        DictRequest dictRequest=new DictRequest();
        dictRequest.setDictTypeCode("unit_nature");
        model.getDictUnitNature(dictRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<DictResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictResponse>> listBaseResponse) throws Exception {
                        int code = listBaseResponse.getCode();
                        if (code == DomainConstants.HTTP_OK) {
                            mView.onGetDictUnitNatureSuccess(listBaseResponse.getData());
                        } else if (code == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        }else if (code == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if(throwable instanceof  SocketTimeoutException){
                            mView.onNetError();
                        }else{
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Same flow as getDictUnitNature, but with type code level, sent through the model's
     * getDictLevel and answered through onGetDictLevelSuccess.
     */
    public void getDictLevel(){
        DictRequest dictRequest=new DictRequest();
        dictRequest.setDictTypeCode("level");
        model.getDictLevel(dictRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<DictResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictResponse>> listBaseResponse) throws Exception {
                        int code = listBaseResponse.getCode();
                        if (code == DomainConstants.HTTP_OK) {
                            mView.onGetDictLevelSuccess(listBaseResponse.getData());
                        } else if (code == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        }else if (code == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if(throwable instanceof  SocketTimeoutException){
                            mView.onNetError();
                        }else{
                            mView.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Downloads the file at the static Constants.project_template_download address; each call
     * creates its own DownloadUtil.
     */
    public void downloadFile(){
        DownloadUtil downloadUtil=new DownloadUtil();
        // Only onFinish and onFailure reach the view. Start and progress post empty runnables, and
        // a failure is logged and its message passed to the view.
        downloadUtil.downloadFile( Constants.project_template_download, new DownloadListener() {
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
                        // The local path reported by DownloadUtil is passed to the view from
                        // inside a runnable posted with HandlerUtil.runOnUiThread.
                        mView.onDownloadFileSuccess(localPath);
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                Log.e("ContentValues", "onFailure: "+errorInfo );
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onMsg(errorInfo);
                    }
                });
            }
        });
    }

}

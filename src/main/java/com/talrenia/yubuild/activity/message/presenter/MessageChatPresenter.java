/*
 * Drives a chat screen: loading a conversation's messages, sending a message, uploading an image
 * or a drawing file, and downloading an attachment to local storage, with results going to the
 * MessageChatView in mView. The list, send and download calls run as Rx streams from the
 * MessageModel, subscribed through the view's bindAutoDispose. The two uploads skip the model and
 * post their own OkHttp multipart form to Constants.UPLOAD_FILE with the stored bearer token,
 * judge the JSON reply's success flag, and report failures through onMsgOnUiThread. Drawing
 * uploads and downloads hand their results to the view from freshly started threads.
 */
package com.talrenia.yubuild.activity.message.presenter;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.MessageAddRequest;
import com.talrenia.netlib.bean.request.basics.UploadTableRequest;
import com.talrenia.netlib.bean.response.message.MessageDetailList;
import com.talrenia.netlib.contract.MessageContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.MessageModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.message.view.MessageChatView;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.entity.UploadDrawing;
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
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class MessageChatPresenter extends BasePresenter<MessageChatView> {
    private MessageContract model;

    public MessageChatPresenter() {
        this.model = new MessageModel();
    }

    /**
     * Replies with a code other than OK, server error or need-login reach the view only as
     * hideLoading. A SocketTimeoutException becomes onNetError and any other failure becomes
     * onError.
     */
    public void getMessageDetailList(String chatId) {
        model.getMessageDetailList(chatId).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((Consumer<BaseResponse<List<MessageDetailList>>>) response -> {
                    if (response.getCode() == DomainConstants.HTTP_OK) {
                        mView.onGetMessageDetailListSuccess(response.getData());
                    } else if (response.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                        mView.onMsg(response.getMessage());
                    } else if (response.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                        mView.needLogin();
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * Uses the same code routing as getMessageDetailList. On OK the data's toString() is passed
     * on, so a successful reply must carry non-null data.
     */
    public void addMessage(MessageAddRequest request) {
        model.addMessage(request).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == DomainConstants.HTTP_OK) {
                            mView.onAddMessageSuccess(response.getData().toString());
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

    /**
     * Uploads the picked photo from photo.path with a fresh OkHttpClient at its default timeouts,
     * unlike the 15-minute limits in uploadFile. The call is queued and the method returns at
     * once, so the outcome arrives only through the callback.
     */
    public void uploadAlbumImg(Photo photo) {
        OkHttpClient client = new OkHttpClient();
        File file = new File(photo.path);
        // 创建RequestBody，把上传的文件放入，也可以放入一些键值对文本信息
        FileProgressRequestBody requestBody = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long byteWirte, long contentLength) {

            }
        });
        // The form carries the file under the photo's name, a fixed type field and the photo's
        // name again as plain text.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.name, requestBody)
                .addFormDataPart("type", "6")
                .addFormDataPart("name",photo.name)
                .build();

        // DomainConstants.TOKEN is read once, when the request is built, so a later token change
        // does not affect this upload.
        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(body)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        try {
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                // OkHttp calls onFailure only for transport problems such as no connection or a
                // timeout. HTTP error statuses still arrive in onResponse and are judged by the
                // JSON body.
                @Override
                public void onFailure(Call call, IOException e) {
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    try {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        // optBoolean gives false for a missing key, so only an explicit "success":
                        // true reaches the view. Anything else, parse errors included, shows the
                        // failure text.
                        if (jsonObject.optBoolean("success")) {
                            // This runs on OkHttp's callback thread, not through onMsgOnUiThread.
                            // The view gets the reply's data object, or null when that key is
                            // missing or is not an object.
                            mView.onUploadImageSuccess(jsonObject.optJSONObject("data"));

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
            // Only failures while creating or queuing the call land here; errors during the upload
            // go to the callback.
            e.printStackTrace();
        }
    }

    /**
     * 上传图纸
     *
     * @param model
     */
    public void uploadFile(UploadDrawing model) {
        // Inside this method, model is the UploadDrawing parameter, which hides the
        // MessageContract field of the same name. The client is rebuilt with 15-minute connect,
        // call, read and write timeouts; callTimeout caps the whole call, body upload included.
        OkHttpClient client = new OkHttpClient();
        client = client.newBuilder()
                .connectTimeout(15, TimeUnit.MINUTES)
                .callTimeout(15, TimeUnit.MINUTES)
                .readTimeout(15, TimeUnit.MINUTES)
                .writeTimeout(15, TimeUnit.MINUTES)
                .build();

        File file = new File(model.getFile());
        // 创建RequestBody，把上传的文件放入，也可以放入一些键值对文本信息
        FileProgressRequestBody requestBody = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long byteWirte, long contentLength) {

            }
        });
        // The file part is named after the file on disk, while the name part takes
        // model.getFileName(), so the two names can differ.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                // 上传文件参数
                .addFormDataPart("file", file.getName(), requestBody)
                .addFormDataPart("type", "6")
                // 文件名称
                .addFormDataPart("name", model.getFileName())
                .build();

        Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(body)
                .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                .build();
        try {
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onMsgOnUiThread("上传文件失败");
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    try {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.optBoolean("success")) {
                            // On success the view is called on a newly started thread, not the
                            // callback thread or the UI thread. jsonObject can be captured because
                            // it is never reassigned.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onUploadFileSuccess(jsonObject.optJSONObject("data"));

                                }
                            }).start();

                        } else {
                            onMsgOnUiThread("上传文件失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onMsgOnUiThread("上传文件失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the attachment as a raw HTTP response through getUploadTable with the request's
     * brand id and type. Only HTTP_OK saves a file; any other status hides loading and shows no
     * message.
     */
    public void downloadMsgFile(String url, UploadTableRequest request) {
        model.getUploadTable(url, request.getBrandId(), request.getType())
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((Consumer<Response<ResponseBody>>) response -> {
                    if (response.code() == DomainConstants.HTTP_OK) {
                        DownloadUtil util = new DownloadUtil();
                        // DownloadUtil reads the name from the response headers, and baseFileName
                        // cuts it to its last path segment before it is joined onto
                        // Constants.FilePath.
                        String fileName = baseFileName(util.getHeaderFileName(response));
                        File mFile = new File(Constants.FilePath + fileName);
                        // The disk write runs on a new thread, and the view receives the path from
                        // writeFile2Disk on that same thread. hideLoading below runs as soon as
                        // the thread starts, before the write has finished.
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String filePath = util.writeFile2Disk(response, mFile);
                                mView.onDownloadCadFileSuccess(filePath);
                            }
                        };
                        thread.start();
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.hideLoading();
                    if (throwable instanceof SocketTimeoutException) {
                        mView.onNetError();
                    } else {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * Keeps only the part after the last separator, so "docs/plan.dwg" becomes "plan.dwg". A null
     * name becomes the text "null" through String.valueOf and is used as the file name.
     */
    private static String baseFileName(String name) {
        return new File(String.valueOf(name)).getName();
    }

}

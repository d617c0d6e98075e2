/*
 * Sends a new construction-phase record through the engineer model and uploads one picked photo as
 * a multipart form with OkHttp directly. The phase request is an Rx stream bound to the view's
 * lifecycle, and its response code is mapped onto view callbacks. The upload skips that stream and
 * reports through an OkHttp callback instead. The two calls share only the model and mView, so
 * they can run in any order, but mView must be attached before either starts.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.SceneProgressAddRequest;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.fileudload.FileProgressRequestBody;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineer.view.AddConstructionPhaseView;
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

public class AddConstructionPhasePresenter extends BasePresenter<AddConstructionPhaseView>{

    /**
     * One model instance per presenter; every request here except the photo upload goes through
     * it.
     */
    private HomePageEngineerContract model = new HomePageEngineerModel();

    /**
     * A response code other than the three handled ones reaches no view callback except
     * hideLoading, so the view only stops its spinner. A SocketTimeoutException is split out from
     * other errors so the view can show a network message.
     */
    public void addSceneProgressPhase(SceneProgressAddRequest sceneProgressAddRequest) {
        model.addSceneProgressPhase(sceneProgressAddRequest)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode()==DomainConstants.HTTP_OK) {
                            mView.onAddSceneProgressPhaseSuccess();
                        } else if (response.getCode()==DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(response.getMessage());
                        } else if (response.getCode()==DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs after the branch so that loading is cleared for every response
                        // code, including unhandled ones.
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

    /**
     * Builds a new OkHttpClient on each call and sends the file at item.path in the form part
     * "file", with the photo name used as both the part's file name and the "name" field. Nothing
     * here shows or hides loading, and the method returns at once; the result arrives later on
     * OkHttp's callback thread.
     */
    public void uploadCertificateImg(Photo item){
        OkHttpClient client = new OkHttpClient();
        File file = new File(item.path);
        //创建 RequestBody，把上传的文件放入。
        RequestBody requestFileBody = new FileProgressRequestBody(file, "image/png", new FileProgressRequestBody.ProgressListener() {
            @Override
            public void transferred(long num, long sum) {
            }
        });

        RequestBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", item.name, requestFileBody)
                .addFormDataPart("type", "25")
                .addFormDataPart("name", item.name)
                .build();
        // The bearer token is read from DomainConstants.TOKEN when the request is built, so it
        // must be set before the upload starts.
        final Request request = new Request.Builder()
                .url(Constants.UPLOAD_FILE)
                .post(multipartBody)
                .addHeader("authorization", "Bearer "+ DomainConstants.TOKEN)
                .build();
        try {
            client.newCall(request).enqueue(new Callback(){
                @Override
                public void onFailure(Call call, IOException e) {
                    // Covers connection failures and timeouts, where no response ever arrives.
                    onMsgOnUiThread("上传图片失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so it is read into a string first. A
                        // body that is not JSON throws JSONException and falls through to the
                        // failure message below.
                        String result = response.body().string();
                        JSONObject resultObject = new JSONObject(result);
                        // Only a body with "success" true reaches onUploadSuccess. Any other body,
                        // or one that fails to parse, is reported to the user as an upload failure,
                        // on the main thread, since a toast needs it.
                        if (resultObject.optBoolean("success")) {
                            // Runs on OkHttp's background callback thread, not the main thread, so
                            // the view method must switch threads itself before touching widgets.
                            // Data is null if the body has no "data" object.
                            mView.onUploadSuccess(resultObject.optJSONObject("data"));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    onMsgOnUiThread("上传图片失败");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

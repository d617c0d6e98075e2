/*
 * Drives an EquipmentMobilizationView through three requests. getScan sends scene, line and log
 * ids through the model's getScanUrl; getScanUrl posts directly to a given URL with OkHttp;
 * getEquipmentDetail loads a GetTechnologiesResponse for one equipment value. getScan and
 * getScanUrl both end in onGetScanUrlSuccess, so the view cannot tell which path succeeded. The
 * two model-backed methods clear loading and dispatch on the response code, while getScanUrl
 * bypasses the model and never calls hideLoading.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.construction.GetTechnologiesResponse;
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.construction.view.EquipmentMobilizationView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EquipmentMobilizationPresenter extends BasePresenter<EquipmentMobilizationView> {
    private ConstructionContract model = new ConstructionModel();

    public EquipmentMobilizationPresenter() {
    }

    /**
     * The raw BaseResponse is read only for its code and message. Any data it carries is ignored,
     * and success reaches the view with no payload.
     */
    public void getScan(String sceneId, String lineId, String logId) {
        model.getScanUrl(sceneId,lineId,logId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        mView.hideLoading();
                        // Codes other than the three handled ones clear loading and notify nothing
                        // else.
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetScanUrlSuccess();
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A timeout becomes onNetError; all other throwables, including one thrown
                        // by the success consumer, go to onError.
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
     * Builds a new OkHttpClient on every call and posts a zero-length body with no media type to
     * scanEquipmentUrl, so everything the server needs must travel in the URL. The call is
     * asynchronous and this method returns at once.
     */
    public void getScanUrl(String scanEquipmentUrl) {
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(null, new byte[0]);
        Request request = new Request.Builder()
                .url(scanEquipmentUrl)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own worker thread, so the view is reached only
        // through the base presenter's onMsgOnUiThread and onUiThread helpers.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, a timeout included, gives the same fixed message; unlike the Rx
                // paths, there is no separate onNetError here.
                onMsgOnUiThread("链接错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful is true only for HTTP status 200 to 299, so a 404 or a 500, for
                // example, takes this branch. The body is never read, so any 2xx reply counts as
                // success whatever it contains.
                if (!response.isSuccessful()) {
                    onMsgOnUiThread("链接错误");
                    return;
                }
                onUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onGetScanUrlSuccess();
                    }
                });
            }
        });
    }

    /**
     * Uses the model's single-argument getEquipmentDetail; the search presenter calls a
     * two-argument overload instead.
     */
    public void getEquipmentDetail(String equipment) {
        model.getEquipmentDetail(equipment)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<GetTechnologiesResponse>>() {
                    @Override
                    public void accept(BaseResponse<GetTechnologiesResponse> responseBaseResponse) throws Exception {
                        mView.hideLoading();
                        // getData() goes to the view unchecked; unhandled codes only clear
                        // loading.
                        if (responseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetEquipmentDetailSuccess(responseBaseResponse.getData());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(responseBaseResponse.getMessage());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Same failure split as the other requests: timeout to onNetError,
                        // everything else to onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

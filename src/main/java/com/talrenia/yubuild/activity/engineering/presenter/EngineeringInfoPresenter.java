/*
 * Fetches engineering details and two lookup dictionaries, and submits create and edit requests,
 * through an EngineeringInfoModel, sending each reply back to the attached EngineeringInfoView.
 * Each public method follows one pattern: get a Flowable from the model, apply the shared
 * RxScheduler transformer, tie the subscription to the view through bindAutoDispose, then act on
 * the response code. The only shared state is the model field and the inherited mView. mView must
 * be attached before any method is called, because it is used while the chain is built. No method
 * here shows loading, so the caller must do that; these methods only hide it.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictRequest;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.contract.engineering.EngineeringInfoContract;
import com.talrenia.netlib.model.engineering.EngineeringInfoModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.EngineeringInfoView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class EngineeringInfoPresenter extends BasePresenter<EngineeringInfoView> {

    /**
     * One model per presenter, created with it and reused by every request method below; it
     * supplies the Flowables that each method subscribes to.
     */
    private EngineeringInfoContract model = new EngineeringInfoModel();

    //获取工程详情
    public void getEngineeringDetail(String id){
        // The id goes to the model unchanged. On success the view receives the response's data
        // object as is, with no copy or check.
        model.getEngineeringDetail(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse<EngineeringInfoResponse>>() {
                    @Override
                    public void accept(BaseResponse<EngineeringInfoResponse> responseBaseResponse) throws Exception {
                        // Only three codes are handled. HTTP_OK delivers the data,
                        // HTTP_SERVER_ERROR shows the server's message, and HTTP_NEED_LOGIN asks
                        // the view to log in again. Any other code reaches no view callback, so
                        // the only visible effect is that loading is hidden.
                        if (responseBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetEngineeringDetailSuccess(responseBaseResponse.getData());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(responseBaseResponse.getMessage());
                        } else if (responseBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Runs after whichever branch fired, including the unmatched case. This
                        // hides loading once per reply, after the view has already been updated.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport failures end here, not in the success consumer. An exception
                        // thrown inside the success consumer also arrives here, because RxJava
                        // routes it to the error consumer. Loading is hidden before the error is
                        // reported.
                        mView.hideLoading();
                        // A SocketTimeoutException gets its own network-error callback. Every
                        // other Throwable goes to onError unchanged.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    //获取单位性质字典
    public void getDictUnitNature(){
        DictRequest request = new DictRequest();
        // The type code selects which dictionary the server returns. This method and getDictLevel
        // differ only in this code and in the view callback they call.
        request.setDictTypeCode("unit_nature");
        model.getDictUnitNature(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse<List<DictResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictResponse>> listBaseResponse) throws Exception {
                        if (listBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            // On HTTP_OK the whole list is forwarded, empty or not; the presenter
                            // does no filtering or sorting.
                            mView.onGetDictUnitNatureSuccess(listBaseResponse.getData());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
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

    //获取工程级别字典
    public void getDictLevel(){
        DictRequest request = new DictRequest();
        // Same request shape as getDictUnitNature, but with the "level" code, and the result goes
        // to onGetDictLevelSuccess instead.
        request.setDictTypeCode("level");
        model.getDictLevel(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse<List<DictResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<DictResponse>> listBaseResponse) throws Exception {
                        if (listBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetDictLevelSuccess(listBaseResponse.getData());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(listBaseResponse.getMessage());
                        } else if (listBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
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

    //工程编辑
    public void engineeringEdit(CreateNoDrawingRequest request) {
        // createEngineering takes the same request type. Here success carries no payload, so the
        // view is only told that the edit went through.
        model.engineeringEdit(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onEngineeringEditSuccess();
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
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

    //创建工程
    public void createEngineering(CreateNoDrawingRequest request){
        // Unlike engineeringEdit, success here carries data. The raw BaseResponse payload is
        // turned into text with toString before it reaches the view, so a String payload passes
        // through unchanged.
        model.createEngineering(request)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()) //感知周期 防止内存泄漏
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse stringBaseResponse) throws Exception {
                        if (stringBaseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onCreateEngineeringSuccess(stringBaseResponse.getData().toString());
                        } else if (stringBaseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(stringBaseResponse.getMessage());
                        } else if (stringBaseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same order as the other error handlers: hide loading, then report a
                        // timeout as a network error, or pass any other failure to onError.
                        mView.hideLoading();
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}

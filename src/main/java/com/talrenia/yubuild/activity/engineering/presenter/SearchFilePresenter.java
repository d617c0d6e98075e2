/*
 * Serves a file search screen with two lookups, one for technical documents and one for quantity
 * documents, each sent through SearchFileModel and answered on mView. Both follow one pattern. The
 * body's code picks a success, message or login callback, and loading is hidden afterwards
 * whatever the code. Stream errors are split into timeouts and other failures. Subscriptions are
 * tied to the view's lifecycle through bindAutoDispose.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.QuantityDocumentRequest;
import com.talrenia.netlib.bean.request.engineering.TechnicalDocumentRequest;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;
import com.talrenia.netlib.contract.engineering.SearchFileContract;
import com.talrenia.netlib.model.engineering.SearchFileModel;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.netlib.net.RxScheduler;
import com.talrenia.yubuild.activity.engineering.view.SearchFileView;
import com.talrenia.yubuild.base.BasePresenter;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

public class SearchFilePresenter extends BasePresenter<SearchFileView> {

    /**
     * Holds both search queries; one instance serves the presenter for its whole lifetime.
     */
    private SearchFileContract model = new SearchFileModel();


    /**
     * Queries technical documents. On HTTP_OK the view receives a single TechnologyListResponse
     * rather than a list.
     */
    public void getTechnicalDocumentList(TechnicalDocumentRequest param) {
        model.getTechnicalDocumentList(param).compose(RxScheduler.<BaseResponse<TechnologyListResponse>>Flo_io_main())
                .as(mView.<BaseResponse<TechnologyListResponse>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TechnologyListResponse>>() {
                    @Override
                    public void accept(BaseResponse<TechnologyListResponse> baseResponse) throws Exception {
                        // Only these three codes reach the view. An unlisted code gives no
                        // feedback beyond hiding the indicator.
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetTechnicalDocumentListSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Placed after the branch so the indicator is hidden for every code,
                        // including ones the branch ignores.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Timeouts are singled out for onNetError; any other throwable goes to
                        // onError.
                        if (throwable instanceof SocketTimeoutException) {
                            mView.onNetError();
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }


    /**
     * Queries quantity documents. Whatever getData returns on HTTP_OK, including an empty list or
     * null, is passed to the view as-is.
     */
    public void getQuantityDocumentList(QuantityDocumentRequest param) {
        model.getQuantityDocumentList(param).compose(RxScheduler.<BaseResponse<List<QuantityDocumentResponse>>>Flo_io_main())
                .as(mView.<BaseResponse<List<QuantityDocumentResponse>>>bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<List<QuantityDocumentResponse>>>() {
                    @Override
                    public void accept(BaseResponse<List<QuantityDocumentResponse>> baseResponse) throws Exception {
                        // Compares the code in the response body, not the HTTP status, against the
                        // DomainConstants values.
                        if (baseResponse.getCode() == DomainConstants.HTTP_OK) {
                            mView.onGetQuantityDocumentListSuccess(baseResponse.getData());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_SERVER_ERROR) {
                            mView.onMsg(baseResponse.getMessage());
                        } else if (baseResponse.getCode() == DomainConstants.HTTP_NEED_LOGIN) {
                            mView.needLogin();
                        }
                        // Hiding after the dispatch means the view processes the result while
                        // loading is still visible.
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
}

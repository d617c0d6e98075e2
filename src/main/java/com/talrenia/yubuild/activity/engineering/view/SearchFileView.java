/*
 * Extends BaseView with both document result callbacks found in other views here: a single
 * TechnologyListResponse as in TechnicalDocumentView, and a list of QuantityDocumentResponse as in
 * QuantityDocumentView. It has neither view's download callback.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface SearchFileView extends BaseView {

    void onGetTechnicalDocumentListSuccess(TechnologyListResponse technologyListResponse);

    void onGetQuantityDocumentListSuccess(List<QuantityDocumentResponse> quantityDocumentResponses);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

/*
 * Extends BaseView with a callback for a list of QuantityDocumentResponse items and a download
 * callback passing a String path, plus the onError, onNetError, onMsg and needLogin hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface QuantityDocumentView extends BaseView {

    void onGetQuantityDocumentListSuccess(List<QuantityDocumentResponse> quantityDocumentResponses);

    void onDownloadCadFileSuccess(String path);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

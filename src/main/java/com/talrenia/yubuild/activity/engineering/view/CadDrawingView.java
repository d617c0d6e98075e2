/*
 * Extends BaseView with a callback for a list of CadDrawingResponse items and two download
 * callbacks that each pass a single String, plus the onError, onNetError, onMsg and needLogin
 * hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.engineering.CadDrawingResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

public interface CadDrawingView extends BaseView {

    void onGetCadDrawingListSuccess(List<CadDrawingResponse> cadDrawingResponses);

    void onDownloadCadFileSuccess(String path);

    void onDownloadFileSuccess(String file);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

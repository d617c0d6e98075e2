/*
 * Extends BaseView with a callback receiving one TechnologyListResponse rather than a list, and a
 * download callback passing a String path, plus the onError, onNetError, onMsg and needLogin
 * hooks.
 */
package com.talrenia.yubuild.activity.engineering.view;

import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;
import com.talrenia.yubuild.base.BaseView;

public interface TechnicalDocumentView extends BaseView {

    void onGetTechnicalDocumentListSuccess(TechnologyListResponse technologyListResponse);

    void onDownloadCadFileSuccess(String path);

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    void needLogin();
}

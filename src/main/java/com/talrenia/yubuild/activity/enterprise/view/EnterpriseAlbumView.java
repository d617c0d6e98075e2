/*
 * Callbacks for an album screen: an upload result as raw JSON, the fetched album list, and the
 * shared message, error, network-error and login callbacks.
 */
package com.talrenia.yubuild.activity.enterprise.view;

import com.talrenia.netlib.bean.response.enterprise.EnterpriseAlbumResponse;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

import org.json.JSONObject;

public interface EnterpriseAlbumView extends BaseView {
    void onUploadSuccess(JSONObject object);
    void onGetEnterpriseAlbumSuccess(List<EnterpriseAlbumResponse> data);
    void onError(Throwable throwable);
    void onMsg(String msg);
    void onNetError();
    void needLogin();
}

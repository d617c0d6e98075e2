/*
 * Signature board callbacks: the upload result arrives as a raw JSONObject, else a message, error,
 * network failure or re-login.
 */
package com.talrenia.yubuild.activity.supplier.view;

import com.talrenia.yubuild.base.BaseView;

import org.json.JSONObject;

public interface SignBoardView extends BaseView {
    void onMsg(String msg);

    void onError(Throwable t);

    void onNetError();

    void needLogin();

    void onUploadSuccess(JSONObject jsonObject);//上传照片成功
}

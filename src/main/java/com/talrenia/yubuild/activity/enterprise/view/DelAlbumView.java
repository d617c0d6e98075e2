/*
 * Callbacks reporting an album-file deletion: success, a server message, a network error, another
 * error, or a required login.
 */
package com.talrenia.yubuild.activity.enterprise.view;

import com.talrenia.yubuild.base.BaseView;

public interface DelAlbumView extends BaseView {
    void onDeleteAlbumFileSuccess();
    void onError(Throwable throwable);
    void onMsg(String msg);
    void onNetError();
    void needLogin();
}

package com.talrenia.yubuild.activity.take_order.view;

import com.talrenia.yubuild.base.BaseView;

/**
 * Callbacks for the service order detail screen; success means the order was grabbed.
 */
public interface OrderDetailsView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGrabSceneLogSuccess();
}

package com.talrenia.yubuild.base;

import com.litesuits.common.utils.HandlerUtil;

/**
 * Holds the view between attachView and detachView. Results that arrive after detachView find
 * mView null, so callbacks that can outlive the screen check isViewAttached first.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * Runs action on the main thread, for callbacks that run on another thread (OkHttp's), where
     * the view can't be touched. A view detached by then is not told.
     */
    protected void onUiThread(final Runnable action) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isViewAttached()) {
                    action.run();
                }
            }
        });
    }

    /** Shows msg through the view's onMsg on the main thread (a toast throws elsewhere). */
    protected void onMsgOnUiThread(final String msg) {
        onUiThread(new Runnable() {
            @Override
            public void run() {
                mView.onMsg(msg);
            }
        });
    }
}
